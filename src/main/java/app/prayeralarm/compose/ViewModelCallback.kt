package app.prayeralarm.compose

import com.sylalor.expert.feature.prayeralarm.AdhansPreferencesViewModel

/**
 * The Adhans screen model's stream callbacks, chosen by kind: 0 a download event and 3 an unlock
 * refresh the sound list; 1 lets a polling tick through only while a preview is marked playing;
 * 2 clears that mark once the preview ringtone has stopped by itself.
 */
class ViewModelCallback(val viewModel: AdhansPreferencesViewModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> viewModel.currentlyPlaying.value != null
        2 -> {
            if ((viewModel.adhanSoundPlayer as AdhanSoundPlayerImpl).ringtone?.isPlaying != true) {
                viewModel.currentlyPlaying.value = null
            }
            Unit
        }
        else -> viewModel.refreshSounds()
    }
}
