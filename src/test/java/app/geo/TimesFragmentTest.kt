/*
 * Checks the Times tab for a saved Paris place under the fr18 convention against the Adhan
 * library's PrayerTimes with 18° Fajr and Isha angles. Both sides are formatted with the same
 * localized time format. The tests cover today's six rows and header, the live countdown on the
 * next prayer's row, the tomorrow tab and the month table. Views are filled by background work, so
 * awaitText and Launcher.waitFor poll with real sleeps while idling the main looper. Results
 * depend on the current wall clock in Europe/Paris.
 */
package app.geo

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.prayer.util.AppHelpers
import com.batoulapps.adhan.CalculationParameters
import com.batoulapps.adhan.Coordinates
import android.text.format.DateUtils
import com.sylalor.expert.Launcher
import com.sylalor.expert.R
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.features.times.TimesDayPrayerView
import com.sylalor.expert.features.times.TimesMonthView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prayer.calc.CalculationSettings
import prayer.calc.Conventions
import u8.DateFormats
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class TimesFragmentTest {
    // Under Robolectric, Firebase Sessions fails on a background thread, and Crashlytics'
    // uncaught-exception handler then exits the JVM: the failure is only printed here.
    @Before
    fun keepTheJvm() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }

    private val app = ApplicationProvider.getApplicationContext<MuslimApp>()
    /**
     * "Today" and every compared time are taken in Paris' zone, whatever the machine's zone is.
     */
    private val zone = ZoneId.of("Europe/Paris")
    /**
     * Rows are listed in the same order as adhanTimes returns its times (Fajr, sunrise, Dhuhr,
     * Asr, Maghrib, Isha), so shownTimes and adhanTexts compare index by index.
     */
    private val rows = listOf(R.id.times_day_prayer_fajr, R.id.times_day_prayer_chorouq, R.id.times_day_prayer_dohr,
        R.id.times_day_prayer_asr, R.id.times_day_prayer_maghreb, R.id.times_day_prayer_icha)

    /** The Times tab for a saved place, from the program's start. */
    private fun showTimes(): TimesFragment {
        Launcher.savePlace()
        // The tests expect the fr18 convention to give the same times as Adhan with
        // CalculationParameters(18.0, 18.0).
        AppHelpers.saveCalculationSettings(CalculationSettings(Conventions.CONVENTIONS["fr18"]!!, null))
        val fragment = Launcher.tab(R.id.home_times) as TimesFragment
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /** The Adhan library's six times for the date in Paris. */
    private fun adhanTimes(date: LocalDate, params: CalculationParameters): List<ZonedDateTime> {
        // The coordinates are the saved place's Paris coordinates, and each time is shifted into
        // Paris' zone before comparing.
        val times = com.batoulapps.adhan.PrayerTimes(Coordinates(48.8566, 2.3522),
            com.batoulapps.adhan.data.DateComponents(date.year, date.monthValue, date.dayOfMonth), params)
        return listOf(times.fajr, times.sunrise, times.dhuhr, times.asr, times.maghrib, times.isha)
            .map { it.toInstant().atZone(zone) }
    }

    /** The Adhan library's six times for the date in Paris, as the rows format them. */
    private fun adhanTexts(date: LocalDate, params: CalculationParameters): List<String> {
        val format = DateFormats.localizedTime(app)
        return adhanTimes(date, params).map { format.format(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun View.row(id: Int) = findViewById<View>(id)!!

    /** The text of that view, waited for while background work fills it. */
    private fun awaitText(view: View, id: Int): String {
        // Up to 600 rounds of 50 ms, about 30 s; each round idles first, so text posted since the
        // last round is seen before sleeping again.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            view.text(id).takeIf { it.isNotBlank() }?.let { return it }
            Thread.sleep(50)
        }
        // The resource name in the message tells which view stayed empty.
        throw AssertionError("nothing shown in " + view.resources.getResourceName(id))
    }

    private fun shownTimes(fragment: TimesFragment) = rows.map { fragment.requireView().row(it).text(R.id.times_prayer_time) }

    @Test
    fun theTabListsTodaysSixTimesForTheSavedPlace() {
        val fragment = showTimes()
        val view = fragment.requireView()

        // Compared on today's date in Paris, so a run across midnight there may compare different
        // days.
        assertEquals(adhanTexts(LocalDate.now(zone), CalculationParameters(18.0, 18.0)), shownTimes(fragment))
        assertEquals("Paris", view.text(R.id.times_place))
        assertEquals(app.getString(R.string.prayer_convention_fr18), view.text(R.id.times_calculation_method_name))
        assertTrue(view.text(R.id.times_date_islam).isNotBlank())
        val names = rows.map { view.row(it).text(R.id.times_prayer_name) }
        assertEquals(listOf("Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha"), names)

        // The aya of the day fills its card once the day's content and the Quran text are read.
        val ids = app.dailyContent().ayaOfDay(LocalDate.now()).blockingGet()
        // The sura line is expected to end with "(sura:aya)", e.g. "(2:255)", using the ids the
        // daily content gives for today.
        assertTrue(awaitText(view, R.id.aya_of_day_sura).endsWith("(${ids.suraId}:${ids.ayaId})"))
        assertTrue(view.text(R.id.aya_of_day_text).isNotBlank())
    }

    @Test
    fun onlyTheNextPrayersRowCountsDownToIt() {
        val fragment = showTimes()
        val times = adhanTimes(LocalDate.now(zone), CalculationParameters(18.0, 18.0))
        val remaining = rows.map { fragment.requireView().row(it).findViewById<TextView>(R.id.times_prayer_time_remaining)!! }
        fun shown() = remaining.withIndex().filter { it.value.visibility == View.VISIBLE }.map { it.index }
        // Index of the first time still ahead, or −1 once Isha has passed.
        val next = times.indexOfFirst { it.isAfter(ZonedDateTime.now(zone)) }
        if (next < 0) {
            // After the day's last prayer, no row shows a time left.
            Thread.sleep(1500)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(emptyList<Int>(), shown())
            return
        }
        // Exactly one row counts down, and it is the next prayer's.
        assertEquals(listOf(next), Launcher.waitFor { shown().takeIf { it.isNotEmpty() } })
        val first = remaining[next].text.toString()
        val left = java.time.Duration.between(ZonedDateTime.now(zone), times[next]).seconds
        // formatElapsedTime gives, e.g., 3725 s → "1:02:05". A window of left−2 to left+1 seconds
        // allows for time passing between the row's tick and this read.
        assertTrue(first, (left - 2..left + 1).any { first == "in " + DateUtils.formatElapsedTime(it) })
        // The clock moves: a later tick shows less time left.
        assertNotEquals(first, Launcher.waitFor { remaining[next].text.toString().takeIf { it != first } })
    }

    @Test
    fun tomorrowAndTheMonthTable() {
        val fragment = showTimes()
        val tabs = fragment.binding!!.timesTabs
        // Today's Fajr row's subscription is kept so it can be checked after the switch to
        // tomorrow.
        val todaysTicker = (fragment.requireView().row(rows[0]) as TimesDayPrayerView).clockSubscription!!

        // Tab 1 shows tomorrow and tab 2 the month.
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(adhanTexts(LocalDate.now(zone).plusDays(1), CalculationParameters(18.0, 18.0)), shownTimes(fragment))
        // Today's ticker stops, so only tomorrow's times write the row.
        assertTrue(todaysTicker.isDisposed)

        tabs.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val month = fragment.monthView as TimesMonthView
        val first = LocalDate.now(zone).withDayOfMonth(1)
        assertEquals(View.VISIBLE, month.visibility)
        // The month table replaces the day panel, whose root is hidden.
        assertEquals(View.GONE, fragment.binding!!.timesDay.rootView.visibility)
        // One child per day of the month, e.g. 30 in June or 29 in a leap February.
        assertEquals(first.lengthOfMonth(), month.childCount)
        val firstRow = month.getChildAt(0)
        // The day column uses dd/MM, e.g. "01/06" for 1 June, and the Fajr column is the first of
        // Adhan's six times for that day.
        assertEquals(first.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM")), firstRow.text(R.id.time_month_day))
        assertEquals(adhanTexts(first, CalculationParameters(18.0, 18.0))[0], firstRow.text(R.id.time_month_day_fajr))
    }
}
