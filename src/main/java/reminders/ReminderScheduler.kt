/*
 * Schedules the next daily reminder as an exact alarm delivered to RemindersBroadcastReceiver.
 * restoreAlarms finds the next 9:00 and 18:00 in the system zone and sets a single alarm for
 * whichever comes sooner. It tags the intent with reminder type 2 for the morning and 1 for the
 * evening.
 */
package reminders

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.AlarmManagerCompat
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.reminders.impl.RemindersBroadcastReceiver
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import com.google.firebase.FirebaseApp
import app.tape.FavoritesRouter

class ReminderScheduler(context: MuslimApp) {
    val context: Context = context
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    init {
        // Init blocks and property initializers run in declaration order, so Firebase is
        // initialized before analytics calls getTracker.
        FirebaseApp.initializeApp(context)
    }

    val analytics = FavoritesRouter.getTracker()

    fun createIntent(type: Int): Intent = Intent(context, RemindersBroadcastReceiver::class.java)
            .putExtra("EXTRA_TYPE", type)

    fun restoreAlarms() {
        analytics.logEvent(null, "reminders_restore_alarms")

        val horizonReminderTime = millisAtHour(9)
        val nightReminderTime = millisAtHour(18)
        // Schedules whichever of the two daily reminders comes first.
        if (horizonReminderTime > nightReminderTime) {
            AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, 0, nightReminderTime,
                    PendingIntent.getBroadcast(context, 0, createIntent(1),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        } else {
            AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, 0, horizonReminderTime,
                    PendingIntent.getBroadcast(context, 0, createIntent(2),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        }
    }

    companion object {
        @JvmStatic
        fun millisAtHour(hour: Int): Long {
            val now = LocalDateTime.now()
            val hourAsTimeToday = LocalDate.now().atTime(hour, 0)
            return when {
                now.isAfter(hourAsTimeToday) -> hourAsTimeToday.plusDays(1)
                else -> hourAsTimeToday
            }.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        }
    }
}
