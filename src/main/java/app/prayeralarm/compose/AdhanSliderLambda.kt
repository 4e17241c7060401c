/*
 * Replays the owner's showSlider with a captured value, step count and callbacks. Variant 0 may
 * skip and derives new flags. Any other variant replays the captured flags with bit 0 set.
 */
package app.prayeralarm.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.sylalor.expert.feature.prayeralarm.AdhansPreferencesActivity
import kotlin.jvm.internal.Lambda

class AdhanSliderLambda(
    @JvmField val owner: AdhansPreferencesActivity,
    @JvmField val value: Float,
    @JvmField val steps: Int,
    @JvmField val onValueChange: (Any?) -> Unit,
    @JvmField val onDone: () -> Unit,
    @JvmField val changedFlags: Int,
    @JvmField val variant: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    fun content(composer: Composer, changed: Int) {
        val variant = variant
        val changedFlags = changedFlags
        when (variant) {
            0 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // re-packs the outer call's change flags for the slider's own parameters
                val shifted12 = changedFlags shr 12
                val shifted18 = changedFlags shr 18
                owner.showSlider(
                    value,
                    steps,
                    onValueChange,
                    onDone,
                    composer,
                    shifted12 and 0x70 or (shifted12 and 0xe or 0x8000) or (shifted18 and 0x380) or (shifted18 and 0x1c00)
                )
            }
            else -> owner.showSlider(value, steps, onValueChange, onDone, composer, changedFlags or 1)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        content(composer, changed)
    }
}
