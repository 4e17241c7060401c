/*
 * Replays one of two parts of a sound row for a SoundType: the owner's full row, or a Text with
 * the item's label. Both skip their body when the masked change bits equal 2 and the composer is
 * skipping.
 */
package app.prayeralarm.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.alarm.sound.SoundType
import com.sylalor.expert.feature.prayeralarm.AdhansPreferencesActivity
import kotlin.jvm.internal.Lambda

class AdhanRowLambda : Lambda<Unit>, (Composer, Int) -> Unit {
    @JvmField
    val variant: Int

    @JvmField
    val item: SoundType

    @JvmField
    val owner: AdhansPreferencesActivity

    /**
     * Argument order alone picks the variant. (item, owner) builds the label, variant 1. (owner,
     * item) below builds the row, variant 0. Swapping the arguments changes what is drawn.
     */
    constructor(item: SoundType, owner: AdhansPreferencesActivity) : super(2) {
        variant = 1
        this.item = item
        this.owner = owner
    }

    constructor(owner: AdhansPreferencesActivity, item: SoundType) : super(2) {
        variant = 0
        this.owner = owner
        this.item = item
    }

    fun content(composer: Composer, changed: Int) {
        val variant = variant
        val owner = owner
        val item = item
        when (variant) {
            0 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The row call gets a fixed flag value, not one derived from changed.
                owner.showSoundRow(item, composer, 72)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The label text is item.label(owner). The remaining arguments are fixed.
                Text(
                    item.label(owner), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                    composer, 0, 0, 65534
                )
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        content(composer, changed)
    }
}
