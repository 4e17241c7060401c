/*
 * Draws an Icon for a drawable resource with a fixed tint and an empty content description. It
 * skips when the masked change bits equal 2 and the composer is skipping.
 */
package app.prayeralarm.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

class TextLambda(
    @JvmField val iconRes: Int,
    @JvmField val tint: Long,
    @JvmField val changedFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            // Flags example: changedFlags 0x100 shifted left by 3 is 0x800, masking with 0x1c00
            // keeps 0x800, and ORing 0x38 gives 0x838.
            Icon(d0.d1_2.v(iconRes, composer), "", null, tint, composer, changedFlags shl 3 and 0x1c00 or 0x38, 4)
        }
    }
}
