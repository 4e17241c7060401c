package app.quran.view

import android.view.View
import app.util2.AppUtils
import com.sylalor.expert.feature.quran.QuranAyaView
import kotlin.jvm.internal.Lambda
import player.QuranAudioPlayer
import quran.model.SuraInfo

/**
 * Lambda for handling aya view updates, selected by [id].
 *
 * - id 0: receives an aya state and updates the play button state.
 * - otherwise: refreshes the play button while the aya header is visible.
 */
class AyaStateLambda(val ayaView: QuranAyaView, val id: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(param1: Any?) {
        // For id 0 the button shows playing only when both numbers match and the player is
        // playing. Any other state clears it.
        when (id) {
            0 -> {
                // param1 must be a SuraInfo, or the cast throws ClassCastException.
                val ayaState = param1 as SuraInfo
                // Check if new aya state match current surah and aya numbers
                val isNewPlay = ayaState.ayaCount == ayaView.ayaNumber &&
                    ayaState.index == ayaView.surahNumber &&
                    (QuranAyaView.audioPlayerOf(ayaView) as QuranAudioPlayer).player.isPlaying
                // Update button state
                QuranAyaView.setPlayStateOf(ayaView, isNewPlay)
            }
            else -> {
                // Other ids ignore param1, and nothing is highlighted while the header is hidden.
                if (ayaView.binding.quranAyaHeader.visibility == View.VISIBLE) {
                    AppUtils.highlight(ayaView.binding.quranAyaPlay)
                }
            }
        }
    }
}
