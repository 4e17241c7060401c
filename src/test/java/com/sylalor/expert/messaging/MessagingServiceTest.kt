package com.sylalor.expert.messaging

import com.sylalor.expert.Launcher
import android.app.AlarmManager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.prayeralarm.impl.PrayerAlarmBroadcastReceiver
import com.sylalor.expert.reminders.impl.RemindersBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The push `action=restore_alarms` sets the prayer alarm and the daily reminder again. */
@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    // Under Robolectric, Firebase Sessions fails on a background thread, and Crashlytics'
    // uncaught-exception handler then exits the JVM: the failure is only printed here.
    @Before
    fun keepTheJvm() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }

    @Test
    fun restoreAlarmsSetsThePrayerAlarmAndTheReminder() {
        val app = ApplicationProvider.getApplicationContext<MuslimApp>()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        Launcher.savePlace()
        val service = Robolectric.buildService(MessagingService::class.java).create().get()

        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("action", "restore_alarms").build())

        val targets = shadowOf(app.getSystemService(AlarmManager::class.java)!!).scheduledAlarms
            .map { shadowOf(it.operation).savedIntent.component!!.className }.sorted()
        assertEquals(listOf(PrayerAlarmBroadcastReceiver::class.java.name, RemindersBroadcastReceiver::class.java.name), targets)
    }
}
