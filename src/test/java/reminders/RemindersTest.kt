package reminders

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.widget.AppContainer
import com.sylalor.expert.Launcher
import com.sylalor.expert.R
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.features.settings.SettingsActivity
import com.sylalor.expert.features.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.TimeZone

/** The daily reminders: the aya and the dua of the day, as the settings' switches allow. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    // Under Robolectric, Firebase Sessions fails on a background thread, and Crashlytics'
    // uncaught-exception handler then exits the JVM: the failure is only printed here.
    @Before
    fun keepTheJvm() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }

    private val app = ApplicationProvider.getApplicationContext<MuslimApp>()
    private val deviceZone = TimeZone.getDefault()

    @After
    fun restoreTheZone() = TimeZone.setDefault(deviceZone)

    /** The notification with that id, waited for while the receiver's work runs in the background. */
    private fun notification(id: Int): Notification {
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java)!!)
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            manager.getNotification(id)?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no notification $id")
    }

    /** Sets the device's zone to one whose clock reads an hour in hours, and returns it. */
    private fun zoneAt(hours: IntRange): ZoneId {
        val zone = (-12..14).map { ZoneId.of(if (it == 0) "Etc/GMT" else "Etc/GMT" + (if (it > 0) "-" else "+") + Math.abs(it)) }
            .first { ZonedDateTime.now(it).hour in hours }
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        return zone
    }

    @Test
    fun theEveningReminderPostsTheAyaOfTheDay() {
        // The device's clock reads between 09:00 and 18:00, so the next reminder is the 18:00 one.
        val zone = zoneAt(9..16)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        app.reminderScheduler.restoreAlarms()

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)!!)
        val reminder = alarms.scheduledAlarms.single()
        assertEquals(LocalDate.now(zone).atTime(18, 0).atZone(zone).toInstant().toEpochMilli(), reminder.triggerAtTime)
        alarms.fireAlarm(reminder)

        val aya = notification(135672)
        val ids = app.dailyContent().ayaOfDay(LocalDate.now()).blockingGet()
        assertTrue(aya.extras.getString(Notification.EXTRA_TITLE)!!.endsWith("(${ids.suraId}:${ids.ayaId})"))
        val tap = shadowOf(aya.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("AYA_OF_DAY_ACTION", tap.action)
        // The next reminder is set.
        assertEquals(1, alarms.scheduledAlarms.size)
    }

    @Test
    fun theSwitchesStoredBySettingsDecideWhatTheRemindersPost() {
        // The settings screen stores both switches as it shows them.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val screen = settings.supportFragmentManager.fragments.first { it is PreferenceFragmentCompat } as PreferenceFragmentCompat
        assertEquals(true, AppContainer.preferences.getValue("dua_of_day_enabled", false, java.lang.Boolean::class.java))
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)!!)

        // The 09:00 reminder posts the dua of the day and sets the next one.
        zoneAt(19..23)
        app.reminderScheduler.restoreAlarms()
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        assertTrue(notification(746932).extras.getString(Notification.EXTRA_TITLE)!!.isNotBlank())
        Launcher.waitFor { alarms.scheduledAlarms.singleOrNull() }

        // With the aya of the day turned off, the 18:00 reminder posts nothing and sets the next one.
        screen.findPreference<SwitchPreferenceCompat>(app.getString(R.string.settings_aya_of_day))!!.performClick()
        zoneAt(9..16)
        app.reminderScheduler.restoreAlarms()
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(app.getSystemService(NotificationManager::class.java)!!).getNotification(135672))
        assertEquals(1, alarms.scheduledAlarms.size)
    }
}
