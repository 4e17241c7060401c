/*
 * Builds a fixed list of the current month's days when the screen is created. The toolbar shows
 * the month's name, and each day gets a calendar_day row with its ISO date from
 * DateUtils.DATE_FORMAT and its Hijri date from HijrahDate.
 */
package com.sylalor.expert.feature.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.ui.BaseActivity
import app.ui.util.DateUtils
import com.sylalor.expert.R
import java.time.YearMonth
import java.time.chrono.HijrahDate
import java.time.format.DateTimeFormatter

/**
 * The current month, one row per day with its Hijri date.
 */
class CalendarActivity : BaseActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_calendar)
        // The month is read only once here, so a screen left open past the month's end keeps
        // showing the old month until it is recreated.
        val month = YearMonth.now()
        val toolbar = findViewById<Toolbar>(R.id.calendar_toolbar)!!
        toolbar.title = MONTH_FORMAT.format(month)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val days = findViewById<LinearLayout>(R.id.calendar_days)!!
        // The loop runs from 1 to the month's own length, for example 1..28 or 1..29 for February,
        // so atDay is never asked for a day past the month's end.
        for (day in 1..month.lengthOfMonth()) {
            val date = month.atDay(day)
            val row = layoutInflater.inflate(R.layout.calendar_day, days, false)
            row.findViewById<TextView>(R.id.calendar_day_date)!!.text = DateUtils.DATE_FORMAT.format(date)
            row.findViewById<TextView>(R.id.calendar_day_hijri)!!.text =
                DateUtils.formatHijriDate(HijrahDate.from(date), resources, true)
            days.addView(row)
        }
    }

    companion object {
        val MONTH_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")

        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, CalendarActivity::class.java)
    }
}
