/*
 * Robolectric tests build DebugActivity from its newIntent and read the result off its view
 * binding. The volume test sets up the shadowed audio values on a controller that is not yet set
 * up, so they are already there when setup runs the activity's lifecycle and fills the rows. The
 * other two tests press a button and then look at what the NotificationManager and AlarmManager
 * shadows recorded.
 */
package com.sylalor.expert.features.debug

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {

    /**
     * A getter, so the application context is looked up again on every access.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    private fun launch(): DebugActivity =
        Robolectric.buildActivity(DebugActivity::class.java, DebugActivity.newIntent(context)).setup().get()

    /** The volume rows show the alarm stream's current, lowest and highest volume and whether it is fixed. */
    @Test
    fun volumeRowsShowTheAlarmStream() {
        val controller = Robolectric.buildActivity(DebugActivity::class.java, DebugActivity.newIntent(context))
        val audioManager = controller.get().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Raising the maximum to 9 lets volume 6 be set and lets the max row be checked against a
        // known number.
        shadowOf(audioManager).setStreamMaxVolume(9)
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, 6, 0)
        // The music stream gets a different value, so the check fails if the rows read the wrong
        // stream.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0)

        val binding = controller.setup().get().binding
        assertEquals("Alarm volume: 6", binding.volumeCurrentVolume.text.toString())
        // The minimum comes from the audio manager itself because the test never sets it.
        assertEquals("Alarm volume min: " + audioManager.getStreamMinVolume(AudioManager.STREAM_ALARM), binding.volumeMin.text.toString())
        assertEquals("Alarm volume max: 9", binding.volumeMax.text.toString())
        assertEquals("Volume fixed: false", binding.volumeIsFixed.text.toString())
    }

    /** "Show notification" posts the adhan notification. */
    @Test
    fun showNotificationPostsTheAdhanNotification() {
        val activity = launch()
        activity.binding.showNotification.performClick()
        // Idling runs any work the click posted to the main looper before the notifications are
        // counted.
        shadowOf(Looper.getMainLooper()).idle()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notifications.size)
    }

    /** "Alarm in 5 seconds" sets an alarm clock 5 s ahead. */
    @Test
    fun alarmIn5SecondsSetsAnAlarmClockFiveSecondsAhead() {
        // Exact alarms are allowed first, so the activity is able to set the alarm clock.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val activity = launch()
        // The trigger time is checked against a window around the click, 5 s after each bound:
        // clicking between 1000 and 1003 ms must give a trigger time from 6000 to 6003 ms.
        val before = System.currentTimeMillis()
        activity.binding.alarm5Seconds.performClick()
        val after = System.currentTimeMillis()
        // nextAlarmClock is only non-null when an alarm clock was set, as opposed to a plain
        // alarm.
        val alarmClock = context.getSystemService(AlarmManager::class.java)!!.nextAlarmClock!!
        assertTrue(alarmClock.triggerTime in before + 5_000..after + 5_000)
    }
}
