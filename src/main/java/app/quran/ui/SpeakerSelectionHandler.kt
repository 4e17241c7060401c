/*
 * Handles two kinds of callbacks from the speaker settings screen, chosen by kind: kind 0 finishes
 * the activity when a ConsumableEvent arrives, and any other kind treats its argument as a
 * SpeakerItem. A selected speaker is always logged with its name, then either applied to the
 * player, user properties and preferences followed by a close event, or emitted to the view model
 * when it is locked.
 */
package app.quran.ui

import androidx.core.os.bundleOf
import app.core.ValueWrapper
import app.ui.ConsumableEvent
import com.sylalor.expert.feature.quran.settings.QuranSettingsSpeakerActivity
import kotlin.jvm.internal.Lambda
import player.QuranAudioPlayer

class SpeakerSelectionHandler(
    val activity: QuranSettingsSpeakerActivity,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Returns Unit in every branch; the argument is cast without a check, so an argument of the
     * wrong type for the kind throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                // The event's content is never read; its arrival alone triggers finish.
                val consumableEvent = p1 as ConsumableEvent
                this.activity.finish()
            }
            else -> {
                val speakerItem = p1 as SpeakerItem
                val quranSettingsSpeakerActivity = this.activity
                val viewModel = quranSettingsSpeakerActivity.viewModel
                // Logging runs before the lock check, so locked and unlocked picks are both
                // recorded.
                viewModel.analytics.logEvent(
                    bundleOf("quran_audio_speaker_selected_name" to speakerItem.speaker.name),
                    "quran_audio_speaker_selected"
                )
                // Locked speakers are handed to the view model instead of being applied.
                if (speakerItem.isUnlocked) {
                    val quranAudioSpeaker = speakerItem.speaker
                    val quranAudioPlayer = viewModel.player as QuranAudioPlayer
                    val speakerState = quranAudioPlayer.speakerState
                    speakerState.accept(quranAudioSpeaker)
                    val userPropertiesManager = ValueWrapper.userPropertiesManager
                    val name = quranAudioSpeaker.analyticsName
                    userPropertiesManager.set("quran_audio_speaker", name)
                    val preferences = ValueWrapper.preferences
                    // The preference stores the speaker's name, while the user property above gets
                    // its analytics name.
                    preferences.putValue(quranAudioSpeaker.name, "quran_audio_speaker")
                    // Sent only on the unlocked path, after the selection has been stored.
                    viewModel.closeEvents.send(ConsumableEvent(Unit))
                } else {
                    viewModel.lockedSpeakerSelections.emit(speakerItem)
                }
            }
        }
        return Unit
    }
}
