/*
 * Wraps a blocking timezone lookup in a Single. When subscribed, it sends the place's latitude and
 * longitude as query parameters through the app's shared OkHttp client, then parses the JSON reply
 * into a Timezone.
 */
package app.compose

import android.app.Activity
import com.google.gson.Gson
import com.sylalor.expert.app.MuslimApp
import io.reactivex.rxjava3.core.Single
import kotlin.jvm.internal.Lambda
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import place.Place
import place.Timezone
import java.io.IOException

/**
 * Kind 29: fetches the timezone of the place value from the timezone lookup (timezone.php, by
 * latitude and longitude, on the autocomplete server).
 */
class ActivityLambda(val activity: Activity, val kind: Int, val value: Any?) : Lambda<Any>(1), (Any?) -> Any {
    /**
     * Nothing runs until subscription, and execute() blocks the subscribing thread, so the caller
     * chooses the scheduler; any exception thrown becomes the Single's error.
     */
    override fun invoke(p1: Any?): Any = Single.fromCallable {
        val place = value as Place
        val url = "https://api.example/timezone.php".toHttpUrl().newBuilder()
            .addQueryParameter("latitude", place.latitude.toString())
            .addQueryParameter("longitude", place.longitude.toString())
            .build()
        val client = (activity.applicationContext as MuslimApp).okHttpClient
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("timezone lookup: HTTP ${response.code}")
            Gson().fromJson(response.body!!.string(), Timezone::class.java)
        }
    }
}
