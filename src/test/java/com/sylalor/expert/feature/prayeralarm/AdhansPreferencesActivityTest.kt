/*
 * Exercises the adhan preferences screen, reached the way a user reaches it: by tapping a prayer's
 * row on the Times tab, after a place and the "fr18" convention are saved. Helpers scroll the
 * Compose list to a sound's row or find the button nested in that row. One test checks that a
 * built-in sound is saved for one prayer only. Another checks that a downloaded adhan's bytes
 * equal what the local server serves, and that it cannot be chosen until a purchase completes. A
 * third checks that the preview plays on the alarm stream at the slider's volume, which is saved
 * per prayer and restored on leaving.
 */
package com.sylalor.expert.feature.prayeralarm

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.alarm.sound.NotificationSounds
import app.prayeralarm.compose.AdhanSoundPlayerImpl
import app.prayer.util.AppHelpers
import com.revenuecat.purchases.Purchases
import com.sylalor.expert.Launcher
import com.sylalor.expert.R
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.prayer.data.Prayer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import prayer.calc.CalculationSettings
import prayer.calc.Conventions
import server.LocalServer
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AdhansPreferencesActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<MuslimApp>()

    @Before
    fun setUp() {
        // Under Robolectric, Firebase Sessions fails on a background thread; keep the JVM.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        LocalServer.start()
        Launcher.savePlace()
        // Saved before any screen opens, together with the place, so the Times tab has everything
        // it needs when it is built.
        AppHelpers.saveCalculationSettings(CalculationSettings(Conventions.CONVENTIONS["fr18"]!!, null))
    }

    /** A tap on the prayer's row of the Times tab; returns the intent it starts. */
    private fun tapTimesRow(row: Int): Intent {
        val fragment = Launcher.tab(R.id.home_times)
        val activity = fragment.requireActivity()
        // Idling runs the work posted during tab setup before the row view is looked up and
        // clicked.
        shadowOf(Looper.getMainLooper()).idle()
        fragment.requireView().findViewById<android.view.View>(row)!!.performClick()
        // The row starts the preferences screen with startActivity, so the intent is taken from
        // the shadow rather than launched.
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Launching from the captured intent keeps whatever the row put in it. The saved sound is then
     * tied to the prayer of the tapped row.
     */
    private fun open(row: Int) = ActivityScenario.launch<AdhansPreferencesActivity>(tapTimesRow(row))

    /**
     * The list may not compose a row until it is scrolled into view, so the scrollable container
     * is scrolled to the text before the node is looked up.
     */
    private fun row(name: String) = compose.onNode(hasScrollAction()).performScrollToNode(hasText(name))
        .let { compose.onNodeWithText(name) }

    /** The button at the end of the sound's row: download, or play/stop on the chosen row. */
    private fun rowButton(name: String) = compose.onNode(
        hasClickAction() and hasAnyAncestor(hasClickAction() and hasAnyDescendant(hasText(name))), useUnmergedTree = true)

    @Test
    fun choosingABuiltInSoundSavesItForThatPrayerOnly() {
        open(R.id.times_day_prayer_fajr)
        compose.onNodeWithText("Fajr", substring = true).assertExists()

        row("Adhan - Madina").performClick()

        // Fajr gets the chosen key, while Dohr keeps the default, showing the choice is saved per
        // prayer.
        assertEquals("ADHAN_MADINA", AppHelpers.loadPrayerSound(Prayer.FAJR).key)
        assertEquals(NotificationSounds.DEFAULT, AppHelpers.loadPrayerSound(Prayer.DOHR))
    }

    @Test
    fun aDownloadedAdhanComesFromTheServerAndIsLockedUntilPaid() {
        val scenario = open(R.id.times_day_prayer_asr)
        row("Adhan - Makkah")
        rowButton("Adhan - Makkah").performClick()

        val file = File(app.filesDir, "adhans/adhan_makkah.mp3")
        // Polls for up to 10 s of real time, because the download does not finish on the main
        // thread before the click returns.
        val deadline = System.currentTimeMillis() + 10_000
        while (!file.exists() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // The base URL comes from the "app.server" system property; the same file is fetched again
        // from the server to compare bytes.
        val served = URL(System.getProperty("app.server") + "adhans/adhan_makkah.mp3").readBytes()
        assertArrayEquals(served, file.readBytes())

        // Every adhan is a premium sound: while unpaid, a tap leaves the choice as it was.
        row("Adhan - Makkah").performClick()
        assertEquals(NotificationSounds.DEFAULT, AppHelpers.loadPrayerSound(Prayer.ASR))

        // Paid on the paywall, the user comes back to the screen.
        scenario.onActivity { app.inAppManager.purchase(it, Purchases.PACKAGES[0]) }
        Purchases.sharedInstance.completePendingPurchase()
        // Going down to STARTED and back to RESUMED makes the screen pass through resume again
        // after the purchase, as when returning from the paywall.
        scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        row("Adhan - Makkah").performClick()
        assertEquals("ADHAN_MAKKAH", AppHelpers.loadPrayerSound(Prayer.ASR).key)
    }

    @Test
    fun thePreviewPlaysOnTheAlarmStreamAtTheSliderVolumeWhichIsSavedForThePrayer() {
        // The device decodes the preview's sound (Robolectric's media player needs to be told).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The alarm volume starts at 1, so the change to 5 and the restore back to 1 can both be
        // seen.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 1, 0)
        val scenario = open(R.id.times_day_prayer_maghreb)
        row("Adhan - Madina").performClick()

        // The slider is found by its range semantics: value 1 over 0 up to the alarm stream's
        // maximum, which matches the volume set just above.
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(1f, 0f..audio.getStreamMaxVolume(AudioManager.STREAM_ALARM).toFloat())))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(5f) }
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_ALARM))
        // A value of 5 must reach both the device's alarm stream and the volume saved for Maghreb.
        assertEquals(5, AppHelpers.loadSoundVolume(Prayer.MAGHREB))

        rowButton("Adhan - Madina").performClick()
        scenario.onActivity {
            // Reached through the view model's player, cast to the concrete class to read its
            // ringtone.
            val ringtone = (it.viewModel.adhanSoundPlayer as AdhanSoundPlayerImpl).ringtone!!
            assertTrue(ringtone.isPlaying)
            assertEquals(AudioAttributes.USAGE_ALARM, ringtone.audioAttributes.usage)
        }

        // Leaving the screen stops the preview and puts the alarm stream back as it was.
        scenario.moveToState(Lifecycle.State.STARTED)
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_ALARM))
    }
}
