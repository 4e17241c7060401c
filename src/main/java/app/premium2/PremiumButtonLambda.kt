/*
 * Composable two-argument lambda that draws the activity's feature list when kind is 0 and its
 * title for any other kind, always setting the lowest bit of changed.
 */
package app.premium2

import com.sylalor.expert.feature.premium.PremiumActivity

import i0.h_2

import kotlin.jvm.internal.j_2

import lj.e_2

class PremiumButtonLambda(
    val activity: PremiumActivity,
    val changed: Int,
    val kind: Int
) : j_2(2), e_2
{
    override fun invoke(p1: Any?, p2: Any?): Any = run {
        val composer = p1 as h_2
        when (kind) {
            0 -> activity.showFeatureList(composer, changed or 0b1)
            else -> activity.showTitle(composer, changed or 0b1)
        }

        Unit
    }
}
