package data

import android.content.Context
import app.widget.AppContainer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dhikr.Dhikr

/**
 * The Tasbih screen's data: the dhikrs shipped in assets/dhikrs.json and the stored sound choice.
 */
class TasbihProvider(private val context: Context) {

    fun getDhikrs(): List<Dhikr> = context.assets.open("dhikrs.json").reader().use {
        Gson().fromJson(it, object : TypeToken<List<Dhikr>>() {}.type)
    }

    fun soundEnabled(): Boolean =
        AppContainer.preferences.getValue("tasbih_sound_enabled", true, Boolean::class.javaObjectType) as Boolean
}
