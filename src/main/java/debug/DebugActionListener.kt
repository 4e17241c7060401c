/*
 * Runs one debug action per button click, building each one from app singletons taken from
 * AppInjector. Paths 1 to 3 wrap an intent in an immutable broadcast PendingIntent with request
 * code 0 and hand it to AlarmManagerCompat five seconds ahead, so the real receivers fire just as
 * they would on schedule.
 */
package debug

import app.adhan.PrayerNotifier
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.view.View
import androidx.core.app.AlarmManagerCompat
import com.sylalor.expert.features.debug.DebugActivity
import com.sylalor.expert.prayer.data.Prayer
import vj.AppInjector
import util.alarmShowIntent

/** Handles the debug screen's buttons; [action] selects what a click does. */
class DebugActionListener(val activity: DebugActivity, val action: Int) : View.OnClickListener {
    /**
     * The action value picks one path: 0 posts a Fajr adhan notification now, 1 sets an alarm
     * clock 5 s ahead, 2 and 3 set reminder types 1 and 2 for 5 s ahead, and any other value
     * asks for an interstitial ad (shown when the ads rules say it is due).
     */
    override fun onClick(v: View?) {
        activity.run {
            when (action) {
                0 -> {
                    // Posts at once with the current time and a fixed location label, without
                    // going through AlarmManager.
                    PrayerNotifier(this, true).showAdhanNotification(Prayer.FAJR, System.currentTimeMillis(), "SM Beach")
                }
                1 -> {
                    val prayerScheduler = AppInjector.from(this).alarmsManager
                    val time = System.currentTimeMillis() + 5_000
                    val alarmIntent = prayerScheduler.createAlarmIntent(Prayer.FAJR, time, "SM Beach")
                    val context = prayerScheduler.context
                    // FLAG_UPDATE_CURRENT replaces the extras of an existing matching
                    // PendingIntent, and setting an alarm with an equal PendingIntent replaces the
                    // old alarm, so repeated clicks keep one alarm instead of adding more.
                    val broadcast = PendingIntent.getBroadcast(context, 0, alarmIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // setAlarmClock fires exactly even in idle mode and shows alarmShowIntent as
                    // the alarm's info intent.
                    AlarmManagerCompat.setAlarmClock(alarmManager, time, context.alarmShowIntent(), broadcast)
                }
                2 -> {
                    val reminderScheduler = AppInjector.from(this).reminderScheduler
                    val time = System.currentTimeMillis() + 5_000
                    // Extras are ignored when PendingIntents are matched, so this path, the type-2
                    // path and restoreAlarms all share one PendingIntent, and scheduling here
                    // replaces whichever reminder was pending.
                    val reminderIntent = reminderScheduler.createIntent(1)
                    val broadcast = PendingIntent.getBroadcast(reminderScheduler.context, 0, reminderIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    // Type 0 is RTC_WAKEUP, which matches the wall-clock time taken from
                    // currentTimeMillis.
                    AlarmManagerCompat.setExactAndAllowWhileIdle(reminderScheduler.alarmManager, 0, time, broadcast)
                }
                3 -> {
                    val reminderScheduler = AppInjector.from(this).reminderScheduler
                    val time = System.currentTimeMillis() + 5_000
                    val reminderIntent = reminderScheduler.createIntent(2)
                    val broadcast = PendingIntent.getBroadcast(reminderScheduler.context, 0, reminderIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    AlarmManagerCompat.setExactAndAllowWhileIdle(reminderScheduler.alarmManager, 0, time, broadcast)
                }
                else -> {
                    AppInjector.from(this).adsManager.value.showInterstitialIfNeeded(this)
                }
            }
        }
    }
}
