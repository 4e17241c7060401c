/*
 * Assembles the premium screen scaffold from two keyed composable lambdas. The top bar comes from
 * PremiumScreenLambda with kind 1 and header, and the content comes from PremiumBodyLambda with
 * the list state, plans, selection and footer. Both are passed to k2_2.a, and drawing is skipped
 * when the flags report no change.
 */
package app.premium2

import com.sylalor.expert.feature.premium.PremiumActivity

import app.ui2.k2_2

import i0.h_2
import i0.x_2

import kotlin.jvm.internal.j_2

import lj.a_2
import lj.c_2
import lj.e_2

import app.compose.e3_2

class PremiumScaffoldLambda(
    val activity: PremiumActivity,
    val header: a_2,
    val changed: Int,
    val listState: e3_2,
    val planState: PremiumItem?,
    val footer: a_2,
    val plans: List<PremiumItem>,
    val onSelect: c_2
)
    : j_2(2), e_2
{
    override fun invoke(p1: Any?, p2: Any?): Any = run {
        val composer = p1 as h_2
        if ((p2 as Number).toInt() and 0b1011 == 0b10 && (composer as x_2).x()) {
            composer.Q()
        } else {
            // header ends up as the close button's content, while footer goes on to the purchase
            // button.
            val topBar = s8.a_2.w(composer, -66750552, PremiumScreenLambda(activity, header, changed, 1))
            val content = s8.a_2.w(
                composer, 1221435727,
                PremiumBodyLambda(listState, planState, activity, footer, changed, plans, onSelect)
            )
            k2_2.a(
                null, null, topBar, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                content, composer, 384, 12582912, 131067
            )
        }

        Unit
    }
}
