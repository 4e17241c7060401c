/*
 * Builds the settings screen from R.xml.settings, finds each preference by its key string, fills
 * the list entries from the calculation enums, the convention map and the locale names, and
 * attaches SettingsPreferenceHandler instances, told apart by their number, as change or click
 * listeners. The lateinit fields are set only in createPreferences, so the update and enable
 * methods below may run only after it. onResume refreshes the corrections summary and adds to
 * resumeSubscriptions a main-thread subscription that hands each translation selection to
 * SettingsListHandler. resetData asks the alarms manager to set the prayer alarms again.
 */
package com.sylalor.expert.features.settings

import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceDataStore
import androidx.preference.SwitchPreferenceCompat
import app.prayer.util.AppHelpers
import app.settings.SettingsListHandler
import app.settings.SettingsPreferenceHandler
import app.ui.SubscriptionPreferenceFragment
import app.widget.AppContainer
import com.sylalor.expert.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import prayer.calc.Conventions
import prayer.calc.HighLatitudeRule
import prayer.calc.JuristicMethod
import theme.ThemeMode
import vj.AppInjector
import java.util.Locale

/**
 * The settings screen: prayer time calculation (automatic or manual: convention, juristic method,
 * high-latitude rule, corrections), daily reminders, notification, dark mode, language and the
 * Quran settings entry. The choices are handled by SettingsPreferenceHandler.
 */
class SettingsFragment : SubscriptionPreferenceFragment() {
    /**
     * All are set in createPreferences; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var automaticSettingsPreference: SwitchPreferenceCompat
    lateinit var conventionPreference: ListPreference
    lateinit var juristicMethodPreference: ListPreference
    lateinit var highLatitudePreference: ListPreference
    lateinit var manualCorrectionsPreference: Preference
    lateinit var darkModePreference: ListPreference
    lateinit var languagePreference: ListPreference

    /** Where the handler saves the choices it stores itself (the app's preferences). */
    val preferencesStore = object : PreferenceDataStore() {
        // Only boolean and string writes are overridden; PreferenceDataStore's other put methods
        // throw UnsupportedOperationException. Note that putValue takes the value first and the
        // key second.
        override fun putBoolean(key: String, value: Boolean) = AppContainer.preferences.putValue(value, key)
        override fun putString(key: String, value: String?) = AppContainer.preferences.putValue(value!!, key)
    }

    /**
     * Every lookup here is asserted with !!, so each key string must name a preference in
     * R.xml.settings or the screen fails to open.
     */
    override fun createPreferences(rootKey: String?) {
        inflatePreferences(R.xml.settings, rootKey)
        val context = requireContext()

        automaticSettingsPreference = findPreference(getString(R.string.prayer_times_automatic_settings_enabled))!!
        automaticSettingsPreference.onPreferenceChangeListener = SettingsPreferenceHandler(this, 8)
        automaticSettingsPreference.summaryProvider = SettingsPreferenceHandler(this, 8)
        if (!automaticSettingsPreference.isChecked) automaticSettingsPreference.icon = null

        conventionPreference = findPreference(getString(R.string.prayer_times_calculation_manual_conventions))!!
        // Values and entries come from the same map, so index i of one matches index i of the
        // other. The stored value must be one of these keys, or updateConventionPreference throws
        // at its !!.
        conventionPreference.entryValues = Conventions.CONVENTIONS.keys.toTypedArray()
        conventionPreference.entries = Conventions.CONVENTIONS.values.map { it.getLocalizedName(context) }.toTypedArray()
        conventionPreference.onPreferenceChangeListener = SettingsPreferenceHandler(this, 1)
        updateConventionPreference(conventionPreference.value)

        juristicMethodPreference = findPreference(getString(R.string.prayer_times_calculation_manual_juristic_method))!!
        // The stored value is the enum constant's name, so valueOf turns it back. A stored name
        // that is not a constant throws IllegalArgumentException.
        juristicMethodPreference.entryValues = JuristicMethod.values().map { it.name }.toTypedArray()
        juristicMethodPreference.entries = JuristicMethod.values().map { it.getLocalizedName(context) }.toTypedArray()
        juristicMethodPreference.summary = JuristicMethod.valueOf(juristicMethodPreference.value).getLocalizedName(context)
        juristicMethodPreference.onPreferenceChangeListener = SettingsPreferenceHandler(this, 2)

        highLatitudePreference = findPreference(getString(R.string.prayer_times_calculation_manual_high_latitude))!!
        highLatitudePreference.entryValues = HighLatitudeRule.values().map { it.name }.toTypedArray()
        highLatitudePreference.entries = HighLatitudeRule.values().map { it.getLocalizedName(context) }.toTypedArray()
        highLatitudePreference.summary = HighLatitudeRule.valueOf(highLatitudePreference.value).getLocalizedName(context)
        highLatitudePreference.onPreferenceChangeListener = SettingsPreferenceHandler(this, 0)

        manualCorrectionsPreference = findPreference(getString(R.string.settings_manual_corrections))!!
        manualCorrectionsPreference.onPreferenceClickListener = SettingsPreferenceHandler(this, 1)
        // The manual choices start enabled exactly when the automatic switch is off.
        setManualCorrectionsEnabled(!automaticSettingsPreference.isChecked)

        findPreference<Preference>(getString(R.string.settings_aya_of_day))!!.onPreferenceChangeListener = SettingsPreferenceHandler(this, 3)
        findPreference<Preference>(getString(R.string.settings_dua_of_day))!!.onPreferenceChangeListener = SettingsPreferenceHandler(this, 4)
        findPreference<Preference>(getString(R.string.settings_ongoing_notification))!!.onPreferenceChangeListener = SettingsPreferenceHandler(this, 5)

        darkModePreference = findPreference(getString(R.string.dark_mode))!!
        // As with the other enums, the name is stored and the title resource is shown.
        darkModePreference.entryValues = ThemeMode.values().map { it.name }.toTypedArray()
        darkModePreference.entries = ThemeMode.values().map { getString(it.titleRes) }.toTypedArray()
        darkModePreference.summary = getString(ThemeMode.valueOf(darkModePreference.value).titleRes)
        darkModePreference.onPreferenceChangeListener = SettingsPreferenceHandler(this, 6)

        languagePreference = findPreference(getString(R.string.settings_language))!!
        // Each entry value is a language code, and its entry is the language's name in that
        // language, e.g. "fr" gives "français".
        languagePreference.entries = languagePreference.entryValues.map { Locale(it.toString()).let { l -> l.getDisplayLanguage(l) } }.toTypedArray()
        // The checked item follows the locale in use now, not a stored preference value.
        languagePreference.value = Locale.getDefault().language
        updateLanguagePreference(languagePreference.value)
        languagePreference.onPreferenceChangeListener = SettingsPreferenceHandler(this, 7)

        findPreference<Preference>(getString(R.string.quran_settings))!!.onPreferenceClickListener = SettingsPreferenceHandler(this, 0)
    }

    /**
     * This runs on every return to the screen, so corrections changed elsewhere show in the
     * summary when the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        updateManualCorrectionsSummary()
        // The Quran settings entry names the chosen translation.
        resumeSubscriptions.add(
            AppInjector.from(requireContext()).quranRepository.selectionRelay
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { SettingsListHandler(this, 1).invoke(it) }
        )
    }

    /**
     * A key missing from Conventions.CONVENTIONS throws NullPointerException at !!.
     */
    fun updateConventionPreference(key: String) {
        conventionPreference.summary = Conventions.CONVENTIONS[key]!!.getLocalizedName(requireContext())
    }

    /**
     * For example, "de" gives "Deutsch".
     */
    fun updateLanguagePreference(language: String) {
        val locale = Locale(language)
        languagePreference.summary = locale.getDisplayLanguage(locale)
    }

    /** The manual choices apply only while the automatic settings are off. */
    fun setManualCorrectionsEnabled(enabled: Boolean) {
        conventionPreference.isEnabled = enabled
        juristicMethodPreference.isEnabled = enabled
        highLatitudePreference.isEnabled = enabled
        manualCorrectionsPreference.isEnabled = enabled
    }

    fun updateManualCorrectionsSummary() {
        // The summary format takes six arguments in this prayer order: fajr, sunrise, dhuhr, asr,
        // maghrib, isha. The string resource must use the same order.
        val corrections = AppHelpers.loadManualCorrections()
        manualCorrectionsPreference.summary = getString(
            R.string.settings_manual_corrections_summary,
            corrections.fajr, corrections.sunrise, corrections.dhuhr, corrections.asr, corrections.maghrib, corrections.isha
        )
    }

    /**
     * The prayer times follow the new settings: once the change is saved, the prayer alarms are set
     * again for them.
     */
    fun resetData() {
        // The injector is read now, while the fragment is attached. requireContext inside the
        // posted block would throw IllegalStateException if the fragment had detached by then.
        val app = AppInjector.from(requireContext())
        // Posting moves restoreAlarms to a later pass of the main loop. If the view is already
        // gone, view is null and nothing is scheduled.
        view?.post { app.alarmsManager.restoreAlarms() }
    }
}
