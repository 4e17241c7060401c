/*
 * Opens the reciter picker from the Quran settings row and checks both outcomes of a tap. Without
 * a purchase, the locked reciter leaves the picker open and the stored reciter at its default. A
 * free reciter finishes the picker, is stored under "quran_audio_speaker" and becomes the audio
 * player's current speaker. Pausing and resuming the settings screen then shows the new reciter's
 * display name.
 */
package com.sylalor.expert.feature.quran.settings

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.widget.AppContainer
import com.sylalor.expert.app.MuslimApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.QuranAudioPlayer
import quran.model.Speaker

/** The reciter row opens the reciter picker: a locked reciter can't be chosen while unpaid, a free one is saved and played. */
@RunWith(RobolectricTestRunner::class)
class QuranSettingsSpeakerActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aLockedReciterStaysUnchosenAndAFreeOneIsSavedForThePlayer() {
        val app = ApplicationProvider.getApplicationContext<MuslimApp>()
        val settings = Robolectric.buildActivity(QuranSettingsActivity::class.java, QuranSettingsActivity.createIntent(app)).setup()
        settings.get().binding.rowFour.performClick()
        val picker = Robolectric.buildActivity(QuranSettingsSpeakerActivity::class.java, shadowOf(settings.get()).nextStartedActivity).setup().get()

        // Rows are found by the enum constant's name as it appears in the row text.
        compose.onNodeWithText(Speaker.ABDUL_RAHMAN_AL_SUDAIS.name).performClick()
        assertFalse(picker.isFinishing)
        // Reading with the same default means a missing value also yields "SAAD_AL_GHAMIDI", so
        // this checks that nothing else was written.
        assertEquals("SAAD_AL_GHAMIDI", AppContainer.preferences.getValue("quran_audio_speaker", "SAAD_AL_GHAMIDI", String::class.java))

        compose.onNodeWithText(Speaker.MISHARY_ALAFASY.name).performClick()
        assertTrue(picker.isFinishing)
        assertEquals("MISHARY_ALAFASY", AppContainer.preferences.getValue("quran_audio_speaker", "SAAD_AL_GHAMIDI", String::class.java))
        assertEquals(Speaker.MISHARY_ALAFASY, (app.playerManager as QuranAudioPlayer).speakerState.value)

        // Pausing and then resuming puts the settings screen through a resume, as on return from
        // the picker, before its title is read.
        settings.pause().resume()
        assertEquals("Mishary Alafasy", settings.get().binding.titleText.text.toString())
    }
}
