/*
 * Checks the app's prayer calculator against the Adhan library's PrayerTimes built directly with
 * the expected CalculationParameters, comparing instants cut to whole seconds. Settings reach the
 * calculator either through AppHelpers.saveCalculationSettings or as raw values in
 * AppContainer.preferences, keyed by string resources. The cases are a saved Paris place with
 * fr18, a manual Makkah convention with minute corrections, custom angles with Hanafi Asr and two
 * high-latitude rules in Oslo, and the next prayer after Isha on the equator.
 */
package app.prayer.times

import androidx.test.core.app.ApplicationProvider
import app.prayer.util.AppHelpers
import app.widget.AppContainer
import com.batoulapps.adhan.CalculationParameters
import com.batoulapps.adhan.Coordinates
import com.batoulapps.adhan.HighLatitudeRule
import com.batoulapps.adhan.Madhab
import com.batoulapps.adhan.PrayerAdjustments
import com.sylalor.expert.R
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.prayer.data.Prayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import place.LatLng2
import place.Place
import place.Timezone
import prayer.calc.CalculationSettings
import prayer.calc.Conventions
import prayer.calc.DateComponents
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
class PrayerTimesProviderTest {
    private val app = ApplicationProvider.getApplicationContext<MuslimApp>()
    private val provider = app.prayerCalculator
    /**
     * Same order as adhanTimes returns its six times, so the lists compare index by index.
     */
    private val prayers = listOf(Prayer.FAJR, Prayer.CHOROUQ, Prayer.DOHR, Prayer.ASR, Prayer.MAGHREB, Prayer.ICHA)
    private val paris = LatLng2(48.8566, 2.3522)
    /**
     * A fixed date near the June solstice: at Oslo's latitude twilight lasts most of the night, so
     * the high-latitude rule changes Fajr and Isha.
     */
    private val june21 = DateComponents(2025, 6, 21)

    /**
     * Preference keys are the resource strings' values, not the resource ids.
     */
    private fun put(key: Int, value: Any) = AppContainer.preferences.putValue(value, app.getString(key))

    private fun manual(convention: String) {
        // Automatic settings are turned off so the manual convention is the one used.
        put(R.string.prayer_times_automatic_settings_enabled, false)
        put(R.string.prayer_times_calculation_manual_conventions, convention)
    }

    private fun appTimes(latLng: LatLng2, zone: String, date: DateComponents): List<Instant> {
        val times = provider.computePrayerTimes(latLng, zone, date)
        // Both sides are cut to whole seconds, so differences below a second do not fail the
        // equality.
        return prayers.map { times.getPrayerTime(it).toInstant().truncatedTo(ChronoUnit.SECONDS) }
    }

    private fun adhanTimes(latLng: LatLng2, date: DateComponents, params: CalculationParameters): List<Instant> {
        val times = com.batoulapps.adhan.PrayerTimes(Coordinates(latLng.latitude, latLng.longitude),
            com.batoulapps.adhan.data.DateComponents(date.year, date.month, date.day), params)
        return listOf(times.fajr, times.sunrise, times.dhuhr, times.asr, times.maghrib, times.isha)
            .map { it.toInstant().truncatedTo(ChronoUnit.SECONDS) }
    }

    @Test
    fun todaysTimesForTheSavedPlaceAreAdhansWithTheCountrysSettings() {
        val place = Place("Paris", "France", paris.latitude, paris.longitude, "FR", Timezone("Europe/Paris", 0.0, false))
        // The place is stored raw under "location" and read back through loadLocation, so the
        // saved form and the loader are both exercised.
        AppContainer.preferences.putValue(place, "location")
        AppHelpers.saveCalculationSettings(CalculationSettings(Conventions.CONVENTIONS["fr18"]!!, null))

        val saved = AppHelpers.loadLocation()!!
        val times = provider.computeTodayTimes(saved.latLng, saved.timezoneId)

        val today = LocalDate.now(ZoneId.of("Europe/Paris"))
        val expected = adhanTimes(paris, DateComponents(today.year, today.monthValue, today.dayOfMonth), CalculationParameters(18.0, 18.0))
        assertEquals(expected, prayers.map { times.getPrayerTime(it).toInstant().truncatedTo(ChronoUnit.SECONDS) })
        // The times carry the place's zone, not the machine's.
        assertEquals(ZoneId.of("Europe/Paris"), times.getPrayerTime(Prayer.DOHR).zone)
    }

    @Test
    fun manualConventionWithAnIshaIntervalAndMinuteCorrections() {
        manual("makkah")
        put(R.string.prayer_times_calculation_manual_correction_fajr, "5")
        put(R.string.prayer_times_calculation_manual_correction_icha, "-10")

        // The Int second argument is an Isha interval of 90 minutes after Maghrib rather than an
        // angle. PrayerAdjustments lists minutes for Fajr, sunrise, Dhuhr, Asr, Maghrib and Isha,
        // so the string corrections "5" and "-10" become +5 and −10.
        val params = CalculationParameters(18.5, 90).apply {
            adjustments = PrayerAdjustments(5, 0, 0, 0, 0, -10)
            highLatitudeRule = HighLatitudeRule.TWILIGHT_ANGLE
        }
        val expected = adhanTimes(paris, june21, params)
        assertEquals(expected, appTimes(paris, "Europe/Paris", june21))
        // Isha is 90 minutes after Maghrib, less the 10 minutes' correction.
        assertEquals(80L * 60, expected[5].epochSecond - expected[4].epochSecond)
    }

    @Test
    fun customAnglesHanafiAsrAndTheHighLatitudeRule() {
        manual("custom")
        // Custom angles are stored as strings and expected to be read as degrees, 17.5 for Fajr
        // and 16.5 for Isha.
        put(R.string.prayer_times_calculation_manual_custom_angle_fajr, "17.5")
        put(R.string.prayer_times_calculation_manual_custom_angle_icha, "16.5")
        put(R.string.prayer_times_calculation_manual_juristic_method, "HANAFI")
        put(R.string.prayer_times_calculation_manual_high_latitude, "MIDNIGHT")
        val oslo = LatLng2(59.9139, 10.7522)

        val params = CalculationParameters(17.5, 16.5).apply {
            // Hanafi Asr starts when a shadow is twice an object's length, later than the standard
            // rule.
            madhab = Madhab.HANAFI
            highLatitudeRule = HighLatitudeRule.MIDDLE_OF_THE_NIGHT
        }
        assertEquals(adhanTimes(oslo, june21, params), appTimes(oslo, "Europe/Oslo", june21))

        // The stored value "ONE_SEVEN" is expected to map to the seventh-of-the-night rule.
        put(R.string.prayer_times_calculation_manual_high_latitude, "ONE_SEVEN")
        params.highLatitudeRule = HighLatitudeRule.SEVENTH_OF_THE_NIGHT
        assertEquals(adhanTimes(oslo, june21, params), appTimes(oslo, "Europe/Oslo", june21))
    }

    @Test
    fun afterIshaTheNextPrayerIsTomorrowsFajr() {
        // A place on the equator whose local time is now between 21:00 and 24:00, after Isha.
        val offset = (-12..14).first { ZonedDateTime.now(ZoneId.of(zoneOf(it))).hour in 21..23 }
        // 15° of longitude per hour keeps solar time close to the zone's clock, e.g. offset 3 →
        // 45°E, so Isha has passed by 21:00 there.
        val latLng = LatLng2(0.0, 15.0 * offset)
        val zone = zoneOf(offset)
        // The default convention is expected to equal Adhan with 18° Fajr and 17° Isha.
        AppHelpers.saveCalculationSettings(CalculationSettings(Conventions.DEFAULT, null))
        val place = Place("Here", "", latLng.latitude, latLng.longitude, "", Timezone(zone, 0.0, false))

        val next = provider.getNextPrayer(place)

        val tomorrow = LocalDate.now(ZoneId.of(zone)).plusDays(1)
        // Tomorrow is taken in the place's own zone, since "now" there may already be a different
        // date than in UTC.
        val fajr = adhanTimes(latLng, DateComponents(tomorrow.year, tomorrow.monthValue, tomorrow.dayOfMonth), CalculationParameters(18.0, 17.0))[0]
        assertEquals(Prayer.FAJR, next.first)
        assertEquals(fajr, next.second.toInstant().truncatedTo(ChronoUnit.SECONDS))
    }

    // Etc/GMT zones name the offset with the opposite sign.
    private fun zoneOf(offset: Int) = if (offset == 0) "Etc/GMT" else "Etc/GMT" + (if (offset > 0) "-" else "+") + Math.abs(offset)
}
