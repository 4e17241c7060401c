/*
 * Handles preference changes, clicks and summaries for the settings fragment, with kind choosing
 * the behaviour. Change branches cast the new value, push it to the fragment, the preference store
 * or AppHelpers, refresh summaries, and most finish with resetData. Clicks open the Quran settings
 * or manual corrections screen, and the summary reflects the automatic calculation switch.
 */
package app.settings

import android.content.Intent
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.appcompat.app.AppCompatDelegate
import app.prayer.util.AppHelpers
import com.sylalor.expert.R
import com.sylalor.expert.feature.quran.settings.QuranSettingsActivity
import com.sylalor.expert.features.settings.SettingsFragment
import com.sylalor.expert.features.settings.SettingsPrayerManualCorrectionsActivity
import com.sylalor.expert.features.settings.SettingsPrayerManualCustomAnglesActivity
import com.sylalor.expert.prayer.data.Prayer
import app.ui.BaseActivity
import localization.LocaleStorage
import prayer.calc.HighLatitudeRule
import prayer.calc.JuristicMethod
import theme.ThemeMode
import java.io.Serializable
import java.util.Locale

class SettingsPreferenceHandler(val fragment: SettingsFragment, val kind: Int) :
    Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener, Preference.SummaryProvider<Preference> {
    /**
     * Each branch casts newValue to the type its preference produces, so a handler attached to the
     * wrong preference throws ClassCastException.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        when (kind) {
            1 -> {
                fragment.updateConventionPreference(newValue as String)
                // The convention is stored first; choosing "custom" also opens the custom angles
                // screen before data is reset.
                if (newValue == "custom") {
                    val intent = SettingsPrayerManualCustomAnglesActivity.createIntent(fragment.requireContext())
                    fragment.startActivity(intent, null)
                }
                fragment.resetData()
                Unit
            }
            2 -> {
                // valueOf throws IllegalArgumentException unless the string exactly matches a
                // constant name, so entry values must be the enum names themselves.
                val newJuristicMethod = JuristicMethod.valueOf(newValue as String)
                fragment.juristicMethodPreference.summary =
                    newJuristicMethod.getLocalizedName(fragment.requireContext())
                fragment.resetData()
                Unit
            }
            // The when result is discarded, so only the stored flag matters here.
            3 -> fragment.preferencesStore.putBoolean("aya_of_day_enabled", newValue as Boolean)
            4 -> fragment.preferencesStore.putBoolean("dua_of_day_enabled", newValue as Boolean)
            5 -> {
                newValue as Boolean
                // The flag is saved in both cases; only turning it off sends the hide broadcast.
                AppHelpers.setOngoingNotificationEnabled(newValue)
                if (newValue) {
                    // The app has no ongoing notification to show: only the choice is saved.
                } else {
                    fragment.requireContext().sendBroadcast(Intent("ONGOING_HIDE_FOREVER_ACTION"))
                }
                Unit
            }
            6 -> {
                val modeName = newValue as String
                val themeMode = ThemeMode.valueOf(modeName)
                // Night mode is applied immediately, then the same name that valueOf accepted is
                // saved under dark_mode.
                AppCompatDelegate.setDefaultNightMode(themeMode.nightMode)
                fragment.preferencesStore.putString("dark_mode", modeName)
                fragment.darkModePreference.summary = fragment.getString(themeMode.titleRes)
                Unit
            }
            7 -> {
                val newLanguage = newValue as String
                fragment.updateLanguagePreference(newLanguage)
                // The language goes to the fragment preference, AppHelpers, LocaleStorage and then
                // the host activity's locale; the cast fails if the host is not a BaseActivity.
                AppHelpers.setAppLanguage(newLanguage)
                LocaleStorage.saveLanguage(fragment.requireContext(), newLanguage)
                (fragment.activity as BaseActivity).setAppLocale(Locale(newLanguage))
                fragment.resetData()
                Unit
            }
            8 -> {
                val isAutomatic = newValue as Boolean
                // Switching to manual seeds the corrections from the stored adjustments, one call
                // per prayer, then refreshes their summary; nothing is copied when adjustments is
                // null.
                if (!isAutomatic) {
                    val adj = AppHelpers.loadCalculationSettings().adjustments
                    if (adj != null) {
                        AppHelpers.saveCorrectionIfAbsent(adj.fajr, Prayer.FAJR)
                        AppHelpers.saveCorrectionIfAbsent(adj.sunrise, Prayer.CHOROUQ)
                        AppHelpers.saveCorrectionIfAbsent(adj.dhuhr, Prayer.DOHR)
                        AppHelpers.saveCorrectionIfAbsent(adj.asr, Prayer.ASR)
                        AppHelpers.saveCorrectionIfAbsent(adj.maghrib, Prayer.MAGHREB)
                        AppHelpers.saveCorrectionIfAbsent(adj.isha, Prayer.ICHA)
                        fragment.updateManualCorrectionsSummary()
                    }
                }

                // newValue is already a Boolean here through the earlier cast; the icon is shown
                // in automatic mode and cleared in manual mode.
                if (newValue) {
                    val pref = fragment.automaticSettingsPreference
                    // Loads the drawable and remembers its resource id
                    pref.setIcon(R.drawable.ic_convention_certificate)
                } else {
                    val pref = fragment.automaticSettingsPreference
                    pref.icon = null
                }

                // Manual corrections are editable only while automatic mode is off.
                fragment.setManualCorrectionsEnabled(!isAutomatic)
                fragment.resetData()
                Unit
            }
            else -> {
                // Any kind outside 1 through 8, including 0, falls through to the high-latitude
                // rule.
                val newHighLats = HighLatitudeRule.valueOf(newValue as String)
                fragment.highLatitudePreference.summary =
                    newHighLats.getLocalizedName(fragment.requireContext())
                fragment.resetData()
                Unit
            }
        }
        // Returning true lets the preference persist newValue after these side effects.
        return true
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // Kind 0 opens Quran settings; every other kind opens manual corrections.
        when (kind) {
            0 -> {
                fragment.startActivity(Intent(fragment.requireContext(), QuranSettingsActivity::class.java), null)
            }
            else -> {
                fragment.startActivity(SettingsPrayerManualCorrectionsActivity.createIntent(fragment.requireContext()), null)
            }
        }
        return true
    }

    override fun provideSummary(preference: Preference): CharSequence? {
        // Only valid on a switch preference; any other type throws ClassCastException.
        val switchPreference = preference as SwitchPreferenceCompat
        // An unchecked switch yields an empty summary rather than null.
        return if (switchPreference.isChecked) {
            val convention = AppHelpers.loadCalculationSettings().convention
            val name = convention.getLocalizedName(fragment.requireContext())
            // A saved city name takes precedence over the convention name
            val city = AppHelpers.loadCity()
            // A blank city such as "  " counts as missing and falls back to the convention name.
            if (!city.isNullOrBlank()) city else name
        } else {
            ""
        }
    }
}
