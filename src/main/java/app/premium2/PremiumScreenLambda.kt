/*
 * Composable two-argument lambda that shows the activity's close button. Kind 0 calls it directly
 * with changed plus the lowest bit, while any other kind first checks whether drawing can be
 * skipped.
 */
package app.premium2

import com.sylalor.expert.feature.premium.PremiumActivity

import i0.h_2
import i0.x_2

import kotlin.jvm.internal.j_2

import lj.a_2
import lj.e_2

class PremiumScreenLambda(
    val activity: PremiumActivity,
    val content: a_2,
    val changed: Int,
    val kind: Int
)
    : j_2(2), e_2
{
    override fun invoke(p1: Any?, p2: Any?): Any = run {
        val composer = p1 as h_2
        val flags = (p2 as Number).toInt()
        when (kind) {
            0 -> activity.showCloseButton(content, composer, changed or 0b1)
            else -> {
                // Skip when nothing changed and the composer allows skipping
                if (flags and 0b1011 == 0b10 && (composer as x_2).x()) {
                    composer.Q()
                } else {
                    // Shifts changed right by 12, keeps bits 0b1110 and adds 0b01000000: changed
                    // 0x6000 gives 70.
                    activity.showCloseButton(content, composer, changed shr 12 and 0b1110 or 0b01000000)
                }
            }
        }

        Unit
    }
}
