/*
 * Checks CalendarActivity's month list and the Hijri formatting in DateUtils. The first test
 * compares each day row with the same date passed through DateUtils, so it follows the formatter
 * rather than fixed strings. The second test pins fixed dates to exact strings.
 */
package com.sylalor.expert.feature.calendar

import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.ui.util.DateUtils
import com.sylalor.expert.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.YearMonth
import java.time.chrono.HijrahDate

@RunWith(RobolectricTestRunner::class)
class CalendarActivityTest {

    /** The menu's intent opens this month: one row per day, each with its Hijri date. */
    @Test
    fun showsThisMonthWithHijriDates() {
        val intent = CalendarActivity.newIntent(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(CalendarActivity::class.java, intent).setup().get()
        val month = YearMonth.now()
        val days = activity.findViewById<LinearLayout>(R.id.calendar_days)!!
        // One child per day: a 30-day month gives 30 rows.
        assertEquals(month.lengthOfMonth(), days.childCount)
        for (i in 0 until days.childCount) {
            // Row i shows day i + 1, since days of the month start at 1.
            val date = month.atDay(i + 1)
            val row = days.getChildAt(i)
            assertEquals(DateUtils.DATE_FORMAT.format(date), row.findViewById<TextView>(R.id.calendar_day_date)!!.text.toString())
            assertEquals(DateUtils.formatHijriDate(HijrahDate.from(date), activity.resources, true),
                row.findViewById<TextView>(R.id.calendar_day_hijri)!!.text.toString())
        }
        // The action bar title is the current month formatted with MONTH_FORMAT.
        assertEquals(CalendarActivity.MONTH_FORMAT.format(month), activity.supportActionBar!!.title)
    }

    /** Hijri month numbers are 1-based: 1 March 2025 is 1 Ramadan 1446, 26 June 2025 is 1 Muharram 1447. */
    @Test
    fun hijriDatesNameTheRightMonth() {
        val resources = ApplicationProvider.getApplicationContext<android.content.Context>().resources
        // With true the year comes before the month name; with false only the month and day
        // remain. Days are zero-padded to two digits. The last two dates are consecutive days, so
        // they check the rollover into a new month.
        assertEquals("1446 Ramadan 01", DateUtils.formatHijriDate(HijrahDate.from(LocalDate.of(2025, 3, 1)), resources, true))
        assertEquals("Muharram 01", DateUtils.formatHijriDate(HijrahDate.from(LocalDate.of(2025, 6, 26)), resources, false))
        assertEquals("Dhu al-Hijjah 29", DateUtils.formatHijriDate(HijrahDate.from(LocalDate.of(2025, 6, 25)), resources, false))
    }
}
