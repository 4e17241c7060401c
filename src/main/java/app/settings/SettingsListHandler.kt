/*
 * Callback for the settings fragment whose kind selects how an incoming value is handled: kind 0
 * returns the app's Quran repository, and any other kind shows a translation's name as the Quran
 * settings summary.
 */
package app.settings

import androidx.preference.Preference
import com.sylalor.expert.R
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.features.settings.SettingsFragment
import app.quran2.TranslationStorage
import quran.model.Translation

class SettingsListHandler(val fragment: SettingsFragment, val kind: Int) : Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> {
            val translations = arg as List<Translation>
            val translationStorage: TranslationStorage =
                ((fragment.requireContext().applicationContext) as MuslimApp).quranRepository
            translationStorage
        }
        else -> {
            val translation = arg as Translation
            // The double-bang throws if the fragment has no preference under that key.
            val quranSettings = fragment.findPreference<Preference>(fragment.getString(R.string.quran_settings))!!
            quranSettings.summary = translation.name
            Unit
        }
    }
}
