package com.sylalor.expert.feature.shahadah

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sylalor.expert.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource
import util.asUri

@RunWith(RobolectricTestRunner::class)
class ShahadahActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var scenario: ActivityScenario<ShahadahActivity>

    @Before
    fun setUp() {
        scenario = ActivityScenario.launch(ShahadahActivity.newIntent(ApplicationProvider.getApplicationContext()))
    }

    // Clickable nodes in the semantics tree: the play button (Scaffold body first), then back and share.
    private fun clickable(index: Int) = compose.onAllNodes(hasClickAction())[index]

    @Test
    fun shareSendsTheShahadahText() {
        clickable(2).performClick()
        scenario.onActivity { activity ->
            val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(text.startsWith(activity.getString(R.string.shahadah_arabic)))
            assertTrue(text.endsWith(activity.getString(R.string.shahadah_translation)))
        }
    }

    @Test
    fun playStartsTheSoundAndPauseStopsIt() {
        // Robolectric's MediaPlayer plays only what it is told about: the raw sound, 300 ms long; a
        // Ringtone stays silent while its stream's volume is 0.
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The view model's Application plays the sound: under Robolectric, lifecycle's static
        // AndroidViewModelFactory may still hold an earlier test's Application, with its own AudioManager.
        scenario.onActivity {
            it.viewModel.requireApplication().getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_ALARM, 5, 0)
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, R.raw.shahadah.asUri(app)), MediaInfo(300, 0))
        clickable(0).performClick()
        scenario.onActivity { activity ->
            val ringtone = activity.viewModel.ringtone!!
            assertTrue(ringtone.isPlaying)
            assertEquals(AudioManager.STREAM_ALARM, ringtone.streamType)
        }
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.onActivity { activity ->
            assertFalse(activity.viewModel.ringtone!!.isPlaying)
            assertFalse(activity.viewModel.isPlaying.value)
        }
    }
}
