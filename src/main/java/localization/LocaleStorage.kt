package localization

import android.content.Context
import app.locale.LocaleHelper

/**
 * Saves the chosen language where LocaleHelper reads it when the app starts.
 */
object LocaleStorage {
    @JvmStatic
    fun saveLanguage(context: Context, language: String) {
        context.getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE).edit()
            .putString("Locale.Helper.Selected.Language", language)
            .putString("Locale.Helper.Selected.Country", "")
            .apply()
    }
}
