/*
 * Supplies Compose content for the speaker settings screen, selected by kind. Kind 0 draws the
 * title bar. Kind 1 draws the speaker list with the saved speaker selected, and choosing a speaker
 * goes to a SpeakerSelectionHandler. Any other kind draws the screen body: an unlock dialog while
 * the view model holds a pending unlock, and then the kind 1 list inside AppTheme2.
 */
package app.quran.ui

import androidx.compose.runtime.Composable
import com.sylalor.expert.feature.quran.settings.QuranSettingsSpeakerActivity
import quran.model.Speaker
import settings.ValueWrapper
import app.ui3.AppTheme2
import unlock.UnlockDialog
import util.getLocalizedName

class SpeakerSettingsComposable(
    val activity: QuranSettingsSpeakerActivity,
    val kind: Int
) {
    @Composable
    fun render() {
        when (kind) {
            0 -> activity.renderTitleBar()
            1 -> {
                val speakers = activity.viewModel.speakers.value
                var speaker = Speaker.SAAD_AL_GHAMIDI
                // The preference stores the name of an enum constant, and its default is the same
                // speaker as the fallback above.
                val savedName: String = ValueWrapper.preferences.get("quran_audio_speaker", "SAAD_AL_GHAMIDI", String::class.java)
                // A stored name that matches no Speaker constant makes valueOf throw, and the
                // empty catch then keeps the default speaker.
                try {
                    speaker = Speaker.valueOf(savedName)
                } catch (e: Exception) {
                }
                activity.renderSpeakerList(
                    items = speakers,
                    selectedSpeaker = speaker,
                    onSpeakerSelected = SpeakerSelectionHandler(activity, 1)
                )
            }
            else -> renderPlayWhen()
        }
    }

    @Composable
    private fun renderPlayWhen() {
        val currentState = activity.viewModel.pendingUnlock.value
        if (currentState != null) {
            val context = activity.application
            val speaker = currentState.speaker
            val localized = getLocalizedName(speaker, activity)
            val unlockCost = speaker.unlockCost
            // The dialog gets a kind 1 action, whose perform sets pendingUnlock to null, so this
            // branch is skipped from then on.
            val action = SpeakerSettingsAction(activity, 1)
            UnlockDialog(context, localized, unlockCost, action)
        }
        AppTheme2.Theme {
            SpeakerSettingsComposable(activity, 1).render()
        }
    }
}
