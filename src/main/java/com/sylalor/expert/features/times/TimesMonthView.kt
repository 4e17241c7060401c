/*
 * When the layout finishes inflating, fills the table with one row per day of the month. The month
 * is the current one in the saved place's time zone. Each row is inflated from
 * R.layout.times_month_day and gets the day's date and its six times from the app's prayer
 * calculator. With no saved place, nothing is added. Rows are built only once, so the table keeps
 * its month even if the date turns while it is shown.
 */
package com.sylalor.expert.features.times

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TableLayout
import android.widget.TextView
import app.prayer.util.AppHelpers
import com.sylalor.expert.R
import com.sylalor.expert.prayer.data.Prayer
import prayer.calc.DateComponents
import vj.AppInjector
import java.time.LocalDate
import java.time.ZoneId

/**
 * The month table of the Times tab: one row per day of the current month with its six prayer
 * times, at the saved place.
 */
class TimesMonthView(context: Context, attrs: AttributeSet?) : TableLayout(context, attrs) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        val place = AppHelpers.loadLocation() ?: return
        val provider = AppInjector.from(context).prayerCalculator
        // Today is taken in the place's zone, not the device's, so near midnight the month can
        // differ from the device's; withDayOfMonth(1) then gives the first of that month.
        val first = LocalDate.now(ZoneId.of(place.timezoneId)).withDayOfMonth(1)
        // lengthOfMonth counts leap days: February 2024 gives offsets 0 to 28, which is 29 rows.
        for (offset in 0 until first.lengthOfMonth()) {
            val date = first.plusDays(offset.toLong())
            val times = provider.computePrayerTimes(place.latLng, place.timezoneId, DateComponents(date.year, date.monthValue, date.dayOfMonth))
            // Inflating with attachToRoot false returns the row itself, which addView then adds.
            // Passing this as the parent still gives the row the table's layout params.
            val row = LayoutInflater.from(context).inflate(R.layout.times_month_day, this, false) as TimesMonthDayView
            val binding = row.m_binding
            // The row's binding holds, in order: day, asr, chorouq, dohr, fajr, icha, maghreb.
            (binding.menuActionHoraireSettings as TextView).text = TimesMonthDayView.MONTH_DAY_PATTERN.format(date)
            (binding.prayerTimes as TextView).text = row.m_formatter.format(times.getPrayerTime(Prayer.FAJR))
            (binding.prayerDate as TextView).text = row.m_formatter.format(times.getPrayerTime(Prayer.CHOROUQ))
            (binding.resultHeader as TextView).text = row.m_formatter.format(times.getPrayerTime(Prayer.DOHR))
            (binding.menuActionHoraireVigicalendar as TextView).text = row.m_formatter.format(times.getPrayerTime(Prayer.ASR))
            (binding.resultsContainer as TextView).text = row.m_formatter.format(times.getPrayerTime(Prayer.MAGHREB))
            (binding.resultImage as TextView).text = row.m_formatter.format(times.getPrayerTime(Prayer.ICHA))
            addView(row)
        }
    }
}
