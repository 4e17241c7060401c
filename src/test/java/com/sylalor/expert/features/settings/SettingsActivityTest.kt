/*
 * Robolectric tests of the settings screens and of what they change: the times on the Times tab,
 * the custom angles and the stored convention, night mode and the app language. Activities that a
 * screen starts are caught through the Robolectric shadow and built by hand from the captured
 * intent. List choices go through choose, which mirrors what the list dialog does. Times shown on
 * the tab are compared with times computed directly by the adhan library for Paris today and
 * formatted with the app's own localized time format, so both sides are strings in the same form.
 * The After method puts back the locale and night mode that the dark and Arabic test changes, so
 * later tests in the same JVM do not inherit them.
 */
package com.sylalor.expert.features.settings

import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.test.core.app.ApplicationProvider
import app.geo.TimesFragment
import app.prayer.util.AppHelpers
import app.widget.AppContainer
import com.batoulapps.adhan.CalculationParameters
import com.batoulapps.adhan.Coordinates
import com.batoulapps.adhan.HighLatitudeRule
import com.batoulapps.adhan.PrayerAdjustments
import com.sylalor.expert.Launcher
import com.sylalor.expert.R
import com.sylalor.expert.app.MuslimApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import prayer.calc.CalculationSettings
import prayer.calc.Conventions
import u8.DateFormats
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    // Under Robolectric, Firebase Sessions fails on a background thread, and Crashlytics'
    // uncaught-exception handler then exits the JVM: the failure is only printed here.
    @Before
    fun keepTheJvm() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }

    // Activities left by earlier tests in this JVM stay registered with AppCompatDelegate, and a
    // night-mode change would re-create them too, under an application that is gone.
    @Before
    fun forgetEarlierTestsActivities() =
        ReflectionHelpers.getStaticField<androidx.collection.ArraySet<*>>(AppCompatDelegate::class.java, "sActivityDelegates").clear()

    /**
     * The application as MuslimApp, which the tests use for string keys and for its
     * prayerCalculator.
     */
    private val app = ApplicationProvider.getApplicationContext<MuslimApp>()
    private val zone = ZoneId.of("Europe/Paris")
    /**
     * The locale is captured when the test instance is made, before any test switches it to
     * Arabic.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restore() {
        Locale.setDefault(defaultLocale)
        // Following the system again keeps the dark mode set by one test from reaching the
        // activities of later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /**
     * Runs what is queued on the main looper, such as preference listeners and view updates.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each settings activity hosts one preference fragment, and first throws if there is none.
     */
    private fun fragmentOf(activity: AppCompatActivity) =
        activity.supportFragmentManager.fragments.first { it is PreferenceFragmentCompat } as PreferenceFragmentCompat

    /** Chooses value in a list preference, as its dialog does. */
    private fun choose(preference: ListPreference, value: String) {
        // The change listener may reject the value, and when it does the value is not stored, just
        // as the dialog would not store it.
        if (preference.callChangeListener(value)) preference.value = value
        idle()
    }

    /**
     * Saves a place and the fr18 convention before the tab is created, so the tab starts from
     * known settings.
     */
    private fun timesTab(): TimesFragment {
        Launcher.savePlace()
        AppHelpers.saveCalculationSettings(CalculationSettings(Conventions.CONVENTIONS["fr18"]!!, null))
        val times = Launcher.tab(R.id.home_times) as TimesFragment
        idle()
        return times
    }

    /**
     * Reads the shown time text from the Fajr and Isha rows of the tab.
     */
    private fun shownFajrAndIsha(times: TimesFragment): List<String> = listOf(R.id.times_day_prayer_fajr, R.id.times_day_prayer_icha)
        .map { times.requireView().findViewById<View>(it)!!.findViewById<TextView>(R.id.times_prayer_time)!!.text.toString() }

    /**
     * Uses the Paris coordinates and today's date in Paris for the library call, and formats the
     * result the same way the tab formats its times.
     */
    private fun adhanFajrAndIsha(params: CalculationParameters): List<String> {
        val today = LocalDate.now(zone)
        val adhan = com.batoulapps.adhan.PrayerTimes(Coordinates(48.8566, 2.3522),
            com.batoulapps.adhan.data.DateComponents(today.year, today.monthValue, today.dayOfMonth), params)
        return listOf(adhan.fajr, adhan.isha).map { DateFormats.localizedTime(app).format(it.toInstant().atZone(zone)) }
    }

    @Test
    fun aManualMethodAndACorrectionChangeTheTimesShown() {
        val times = timesTab()
        // The Times tab's calculation method opens the settings screen.
        times.binding!!.timesCalculationMethod.performClick()
        val opened = shadowOf(times.requireActivity()).nextStartedActivity
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, opened).setup().get()
        val screen = fragmentOf(settings)

        // The automatic-settings switch is clicked before the manual convention is chosen.
        screen.findPreference<SwitchPreferenceCompat>(app.getString(R.string.prayer_times_automatic_settings_enabled))!!.performClick()
        choose(screen.findPreference(app.getString(R.string.prayer_times_calculation_manual_conventions))!!, "egypt")
        // A Fajr angle of 19.5 and an Isha angle of 17.5 with the twilight-angle high-latitude
        // rule are what the tab's times are expected to match once "egypt" is chosen.
        val egypt = CalculationParameters(19.5, 17.5).apply { highLatitudeRule = HighLatitudeRule.TWILIGHT_ANGLE }
        assertEquals(adhanFajrAndIsha(egypt), shownFajrAndIsha(times))

        // The corrections entry opens its screen, where Fajr gets 5 minutes more.
        screen.findPreference<androidx.preference.Preference>(app.getString(R.string.settings_manual_corrections))!!.performClick()
        val next = shadowOf(settings).nextStartedActivity
        val corrections = Robolectric.buildActivity(SettingsPrayerManualCorrectionsActivity::class.java, next).setup().get()
        choose(fragmentOf(corrections).findPreference(app.getString(R.string.prayer_times_calculation_manual_correction_fajr))!!, "5")
        // The first argument is Fajr's adjustment in minutes; the other prayers stay unchanged.
        egypt.adjustments = PrayerAdjustments(5, 0, 0, 0, 0, 0)
        // The same tab, which was never created again, has to show the corrected times, so the
        // change reaches an open screen.
        assertEquals(adhanFajrAndIsha(egypt), shownFajrAndIsha(times))
    }

    @Test
    fun theCustomConventionOpensTheAnglesScreen() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val screen = fragmentOf(settings)
        screen.findPreference<SwitchPreferenceCompat>(app.getString(R.string.prayer_times_automatic_settings_enabled))!!.performClick()
        choose(screen.findPreference(app.getString(R.string.prayer_times_calculation_manual_conventions))!!, "custom")

        // Choosing "custom" starts the angles screen right away.
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(SettingsPrayerManualCustomAnglesActivity::class.java.name, next.component!!.className)
        val angles = fragmentOf(Robolectric.buildActivity(SettingsPrayerManualCustomAnglesActivity::class.java, next).setup().get())
        val fajr = angles.findPreference<ListPreference>(app.getString(R.string.prayer_times_calculation_manual_custom_angle_fajr))!!
        // The summary shows the value with a degree sign: 16.0° before the choice, and 17.5° after
        // it.
        assertEquals("16.0°", fajr.summary)
        choose(fajr, "17.5")
        assertEquals("17.5°", fajr.summary)
        val convention = app.prayerCalculator.getCalculationSettings().convention
        // Only the Fajr angle changes, and Isha keeps 14.0.
        assertEquals(listOf(17.5, 14.0), listOf(convention.fajrAngle, convention.ishaAngle))
    }

    @Test
    fun darkModeAndArabicApplyToTheScreens() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        choose(fragmentOf(settings.get()).findPreference(app.getString(R.string.dark_mode))!!, "DARK")
        // The choice is stored as the string "DARK" under the dark_mode key.
        assertEquals("DARK", AppContainer.preferences.getValue(app.getString(R.string.dark_mode), "", String::class.java))
        // The activity is built again because the night mode is checked on one made after the
        // change.
        val dark = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The mask keeps only the night bits of uiMode.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, dark.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)

        choose(fragmentOf(dark).findPreference(app.getString(R.string.settings_language))!!, "ar")
        val arabic = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Idling lets the language change be applied before it is read.
        idle()
        assertEquals("ar", arabic.resources.configuration.locales[0].language)
        // Arabic also has to turn the layout direction to right-to-left, not just change the
        // locale.
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.window.decorView.layoutDirection)
    }
}
