package com.sylalor.expert.prayeralarm.impl

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.alarm.sound.AlarmType
import app.prayer.util.AppHelpers
import app.widget.AppContainer
import com.sylalor.expert.Launcher
import com.sylalor.expert.R
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.prayer.data.Prayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import place.Place
import place.Timezone
import prayer.calc.CalculationSettings
import prayer.calc.Conventions
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime

/** The prayer's mode on the Times tab, the alarm for the next prayer, the adhan notification. */
@RunWith(RobolectricTestRunner::class)
class PrayerAlarmsTest {
    // Under Robolectric, Firebase Sessions fails on a background thread, and Crashlytics'
    // uncaught-exception handler then exits the JVM: the failure is only printed here.
    @Before
    fun keepTheJvm() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }

    private val app = ApplicationProvider.getApplicationContext<MuslimApp>()
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)!!)
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)!!).allNotifications

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A place on the equator whose local time is now between 21:00 and 24:00: its next prayer is tomorrow's Fajr. */
    private fun placeAfterIsha(): Place {
        val offset = (-12..14).first { ZonedDateTime.now(ZoneId.of(zoneOf(it))).hour in 21..23 }
        return Place("Here", "", 0.0, 15.0 * offset, "", Timezone(zoneOf(offset), 0.0, false))
    }

    // Etc/GMT zones name the offset with the opposite sign.
    private fun zoneOf(offset: Int) = if (offset == 0) "Etc/GMT" else "Etc/GMT" + (if (offset > 0) "-" else "+") + Math.abs(offset)

    /** The place is chosen as onboarding chooses it; the alarms are set for it. */
    private fun choosePlace(): Place {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val place = placeAfterIsha()
        app.calculationSettingsUpdater.updateCalculationSettings(place, CalculationSettings(Conventions.DEFAULT, null))
        return place
    }

    /** Fires the one prayer alarm set, as AlarmManager would at its time. */
    private fun fireThePrayerAlarm() {
        val alarm = alarms.scheduledAlarms.single()
        alarms.fireAlarm(alarm)
        idle()
    }

    /** The Times tab for the chosen place, from the program's start. */
    private fun timesTab(): AppCompatActivity {
        choosePlace()
        val host = Launcher.tab(R.id.home_times).requireActivity() as AppCompatActivity
        idle()
        return host
    }

    @Test
    fun tappingAPrayersIconCyclesItsMode() {
        val host = timesTab()
        val icon = host.findViewById<View>(R.id.times_day_prayer_fajr)!!.findViewById<ImageView>(R.id.times_prayer_notification_type)!!

        val modes = (1..3).map { icon.performClick(); AppHelpers.getAlarmType(Prayer.FAJR) }
        assertEquals(listOf(AlarmType.NONE, AlarmType.SILENT, AlarmType.ALARM), modes)
        assertEquals(R.drawable.ic_notif_alarm, shadowOf(icon.drawable).createdFromResId)
    }

    /** The Times tab's card asks for the notification permission and goes once it is granted. */
    @Test
    fun theNotificationCardAsksForThePermission() {
        val host = timesTab()
        val card = host.findViewById<View>(R.id.times_notifications_permission)!!
        assertEquals(View.VISIBLE, card.visibility)

        card.performClick()
        idle()
        val request = shadowOf(host).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertEquals(View.GONE, card.visibility)
    }

    @Test
    fun theNextPrayersAlarmPostsTheAdhanAndSetsTheNextOne() {
        val place = choosePlace()
        AppContainer.preferences.putValue(AlarmType.ALARM, AppHelpers.getNotificationTypeKey(Prayer.FAJR))
        AppContainer.preferences.putValue("ADHAN_MADINA", "prayer_sound_fajr")
        AppContainer.preferences.putValue(5, "prayer_sound_volume_fajr")
        val audio = app.getSystemService(AudioManager::class.java)!!
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 2, 0)

        // One alarm clock, at tomorrow's Fajr (to the second: the library's times carry the
        // milliseconds of the moment they are computed), to the receiver with the extras it reads.
        val fajr = app.prayerCalculator.getNextPrayer(place)
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(fajr.second.time / 1000, alarm.triggerAtTime / 1000)
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(PrayerAlarmBroadcastReceiver::class.java.name, intent.component!!.className)
        val extras = intent.getBundleExtra("EXTRA_BUNDLE")!!
        assertEquals(Prayer.FAJR, extras.getParcelable<Prayer>("EXTRA_PRAYER"))
        assertEquals("Here", extras.getString("EXTRA_PLACE"))

        // The chosen adhan (a raw sound) is a 60-second media for the player.
        val madina = DataSource.toDataSource(app, Uri.parse("android.resource://${app.packageName}/${R.raw.adhan_madina}"))
        ShadowMediaPlayer.addMediaInfo(madina, ShadowMediaPlayer.MediaInfo(60_000, 0))
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }

        fireThePrayerAlarm()

        val adhan = notifications.single()
        assertTrue(adhan.extras.getString("android.title")!!.endsWith(app.getString(R.string.prayer_notification_title, "Fajr")))
        assertEquals(app.getString(R.string.qible_title), adhan.actions.single().title)
        // The adhan plays on the alarm stream at Fajr's volume; once it ends, the volume is put back.
        val playing = players.single { it.state == ShadowMediaPlayer.State.STARTED }
        assertEquals(madina, playing.dataSource)
        assertEquals(AudioAttributes.USAGE_ALARM, playing.audioAttributes.usage)
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_ALARM))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(63))
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_ALARM))
        // The next alarm is set again.
        assertEquals(1, alarms.scheduledAlarms.size)
    }

    @Test
    fun aPrayerInNonePostsNothing() {
        choosePlace()
        AppContainer.preferences.putValue(AlarmType.NONE, AppHelpers.getNotificationTypeKey(Prayer.FAJR))

        fireThePrayerAlarm()

        assertTrue(notifications.isEmpty())
        assertEquals(1, alarms.scheduledAlarms.size)
    }
}
