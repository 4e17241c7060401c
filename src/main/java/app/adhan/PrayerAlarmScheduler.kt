/*
 * Schedules one alarm-clock broadcast for the upcoming prayer at the saved location. restoreAlarms
 * logs an event and loads the location. It asks the calculator for the next prayer and its time,
 * then has createAlarmIntent pack the prayer, time and city into an Intent aimed at
 * PrayerAlarmBroadcastReceiver. It wraps that Intent in a PendingIntent, registers it with
 * AlarmManager through AlarmManagerCompat.setAlarmClock, and finally runs sendLocationSettings.
 */
package app.adhan

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.prayer.data.Prayer
import com.sylalor.expert.prayeralarm.impl.PrayerAlarmBroadcastReceiver
import app.prayer.util.AppHelpers
import app.prayer.times.PrayerTimesProvider
import androidx.core.app.AlarmManagerCompat
import util.alarmShowIntent
import app.adhan.PrayerCalculator
import app.analytics.Analytics

class PrayerAlarmScheduler(
    val context: MuslimApp,
    val prayerCalculator: PrayerTimesProvider,
    val preferences: Analytics,
    val sendLocationSettings: () -> Unit
) {

    /**
     * The three values are nested in one Bundle under EXTRA_BUNDLE rather than set as separate
     * extras, so the receiver has to unpack that bundle; prayer must be a type bundleOf accepts or
     * it throws.
     */
    fun createAlarmIntent(prayer: Prayer, time: Long, place: String): Intent {
        return Intent(
            context,
            PrayerAlarmBroadcastReceiver::class.java
        ).apply {
            putExtra(
                "EXTRA_BUNDLE",
                bundleOf("EXTRA_PRAYER" to prayer,
                    "EXTRA_DATE" to time,
                    "EXTRA_PLACE" to place)
            )
        }
    }

    /**
     * Schedules an alarm for the next prayer only. With no saved location it returns before
     * scheduling and never calls sendLocationSettings.
     */
    fun restoreAlarms() {
        preferences.logEvent(null, "adhans_restore_alarms")

        val place = AppHelpers.loadLocation() ?: return
        // getNextPrayer gives a pair whose first is the prayer and whose second carries a time
        // value, used both as the EXTRA_DATE extra and as the trigger time.
        val nextPrayerTime = (prayerCalculator as PrayerCalculator).getNextPrayer(place)
        val triggerAlarmIntent = createAlarmIntent(
            nextPrayerTime.first,
            nextPrayerTime.second.time,
            place.city
        )

        // Request code 0 with FLAG_UPDATE_CURRENT makes each call reuse the same PendingIntent and
        // replace its extras, so a later restore replaces the earlier alarm instead of adding a
        // second one.
        PendingIntent.getBroadcast(
            context,
            0,
            triggerAlarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        ).let {
            // alarmShowIntent is the intent the system opens when the user taps the alarm it shows
            // for this alarm clock.
            AlarmManagerCompat.setAlarmClock(
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager,
                nextPrayerTime.second.time, context.alarmShowIntent(),
                it
            )
        }
        sendLocationSettings()
    }
}
