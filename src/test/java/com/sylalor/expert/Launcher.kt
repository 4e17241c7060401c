package com.sylalor.expert

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.widget.AppContainer
import com.sylalor.expert.features.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import place.Place
import place.Timezone
import java.io.File

/**
 * Starts the program as a phone would: the launcher activity of the manifest, then each activity it
 * starts in turn, until one stays.
 */
object Launcher {

    fun launcherIntent(): Intent {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    }

    /** Launches intent, follows the activities it starts, and returns the one left on screen. */
    fun follow(intent: Intent): Activity {
        var current: Activity = launch(intent)
        while (true) {
            ShadowLooper.idleMainLooper()
            val next = shadowOf(current).nextStartedActivity ?: return current
            if (!current.isFinishing) return current
            current = launch(next)
        }
    }

    fun start(): Activity = follow(launcherIntent())

    /** Saves Paris as the chosen place, as onboarding does. */
    fun savePlace() =
        AppContainer.preferences.putValue(Place("Paris", "France", 48.8566, 2.3522, "FR", Timezone("Europe/Paris", 0.0, false)), "location")

    /** Idles the main looper until what answers, for up to 30 s of background work. */
    fun <T : Any> waitFor(what: () -> T?): T {
        repeat(3000) {
            ShadowLooper.idleMainLooper()
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** The program from its launcher (a place saved), on Home's tab itemId; returns the tab's fragment. */
    fun tab(itemId: Int): Fragment {
        val home = start() as HomeActivity
        if (home.binding.bottomNavigation.selectedItemId != itemId) home.binding.bottomNavigation.selectedItemId = itemId
        ShadowLooper.idleMainLooper()
        return home.supportFragmentManager.findFragmentById(R.id.home_content)!!
    }

    private fun launch(intent: Intent): Activity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val component = intent.component ?: intent.resolveActivity(context.packageManager)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The texts of the visible text views under view, in layout order. */
    fun visibleTexts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val texts = mutableListOf<String>()
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) texts += visibleTexts(view.getChildAt(i))
        }
        return texts
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val width = if (root.width > 0) root.width else 1080
        val height = if (root.height > 0) root.height else 1920
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
