package feature.shahadah.ui

import com.sylalor.expert.feature.shahadah.ShahadahViewModel

/**
 * Kind 0 reports whether the view model's ringtone is playing; otherwise the lambda stores
 * the new playing flag and disposes the playback job once playback has stopped.
 */
class ShahadahEffectLambda(
    val viewModel: ShahadahViewModel,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // A missing ringtone counts as not playing.
            0 -> return viewModel.ringtone?.isPlaying ?: false
            else -> {
                // The value must be a non-null Boolean. A null value throws here.
                val playing = (value as Boolean?)!!
                viewModel.isPlayingState.value = playing
                // The job is disposed only when playback has stopped. If there is no job, nothing
                // happens.
                if (!playing) viewModel.playbackJob?.dispose()
                return Unit
            }
        }
    }
}
