/*
 * Renders the premium screen body as a three-argument composable lambda that receives the scaffold
 * padding, the composer and change flags. It nests a padded outer column and an inner column built
 * from modifierScope. It then asks PremiumActivity to draw the title, feature list and plan list
 * separated by 16 spacers, and only when a plan is selected, the purchase button and free-trial
 * text. Every group started with impl.W must be closed by its impl.q(false) in the same order, so
 * content that is added or removed needs its group calls adjusted together.
 */
package app.premium2

import androidx.compose.ui.platform.y0_2
import androidx.compose.ui.platform.z1_2

import com.sylalor.expert.feature.premium.PremiumActivity

import settings.proto.b0_2

import app.ui2.d1_2

import i0.h_2
import i0.x_2

import kotlin.jvm.internal.i_2
import kotlin.jvm.internal.j_2

import lj.a_2
import lj.c_2
import lj.f_2

import app.compose.e3_2

import vj.w_2

import app.ui4.j0_2
import app.ui4.t0_2
import app.ui4.y_2
import app.ui4.z_2

class PremiumBodyLambda(
    val modifierScope: e3_2,
    val planState: PremiumItem?,
    val activity: PremiumActivity,
    val content: a_2,
    val changed: Int,
    val plans: List<PremiumItem>,
    val onSelect: c_2
)
    : j_2(3), f_2
{
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = run {
        val paddingValues = p1 as j0_2
        val composer = p2 as h_2
        var flags = (p3 as Number).toInt()

        // When the caller left the padding bits blank, the composer compares paddingValues: 0b100
        // marks it changed, 0b10 unchanged.
        if (flags and 0b1110 == 0)
            flags = flags or if ((composer as x_2).e(paddingValues)) 0b100 else 0b10

        // Drawing is skipped only when the masked flags show unchanged input and the composer
        // allows skipping.
        if (flags and 0b01011011 == 0b10010 && (composer as x_2).x()) {
            composer.Q()
        } else {
            val modifier = t0.h_2.c
            val padded = w_2.W(modifier, paddingValues)
            val margin = 16f
            // The 16 margin is applied twice, once through w_2.Z on the padded modifier and once
            // as the last padding argument of w_2.a0.
            val outerModifier = w_2.a0(w_2.Z(padded, margin, 0.0f, 2), 0.0f, 0.0f, 0.0f, margin, 7)
            val selectedPlan = planState
            val plans = this.plans
            val onSelect = this.onSelect
            val impl = composer as x_2

            // Outer column padded by the scaffold insets
            impl.W(-483455358)
            val top = y.k_2.c
            val start = b0_2.u_3
            val outerPolicy = y_2.a(top, start, impl)
            impl.W(-1323940314)
            val densityKey = y0_2.e
            val density = impl.j(densityKey) as h2.b_2
            val layoutDirectionKey = y0_2.k
            val layoutDirection = impl.j(layoutDirectionKey) as h2.j_2
            val viewConfigurationKey = y0_2.o
            val viewConfiguration = impl.j(viewConfigurationKey) as z1_2
            val nodeFactory = o1.f_2.b
            val outerContent = i_2.t0(outerModifier)
            // Computed once and reused for the inner column; without the expected applier type the
            // lambda calls i_2.l0 and then throws NullPointerException.
            val hasApplier = impl.a is i0.c_2
            if (!hasApplier) {
                i_2.l0()
                throw NullPointerException()
            }
            impl.Z()
            // When L is set, a new node is created from nodeFactory; otherwise k0 is called
            // instead.
            if (impl.L) {
                impl.k(nodeFactory)
            } else {
                impl.k0()
            }
            impl.x = false
            val setMeasurePolicy = o1.f_2.e
            i_2.N0(impl, outerPolicy, setMeasurePolicy)
            val setDensity = o1.f_2.d
            i_2.N0(impl, density, setDensity)
            val setLayoutDirection = o1.f_2.f
            i_2.N0(impl, layoutDirection, setLayoutDirection)
            val setViewConfiguration = o1.f_2.g
            outerContent.invoke(o1.b0_2.i(impl, viewConfiguration, setViewConfiguration, impl), impl, 0)
            impl.W(2058660585)
            impl.W(-1163856341)

            // Scrollable column with the title, features and plans
            val scrollModifier = s8.a_2.h0(z_2.a(), modifierScope)
            val spaceBetween = y.k_2.f
            impl.W(-483455358)
            val innerPolicy = y_2.a(spaceBetween, start, impl)
            impl.W(-1323940314)
            val innerDensity = impl.j(densityKey) as h2.b_2
            val innerLayoutDirection = impl.j(layoutDirectionKey) as h2.j_2
            val innerViewConfiguration = impl.j(viewConfigurationKey) as z1_2
            val innerContent = i_2.t0(scrollModifier)
            if (!hasApplier) {
                i_2.l0()
                throw NullPointerException()
            }
            impl.Z()
            if (impl.L) {
                impl.k(nodeFactory)
            } else {
                impl.k0()
            }
            impl.x = false
            d1_2.p(
                0, innerContent,
                d1_2.c(
                    impl, innerPolicy, setMeasurePolicy, impl, innerDensity, setDensity, impl,
                    innerLayoutDirection, setLayoutDirection, impl, innerViewConfiguration, setViewConfiguration, impl
                ),
                impl, 2058660585, -1163856341
            )
            val activity = this.activity
            activity.showTitle(impl, 0b1000)

            w_2.j(t0_2.f(modifier, margin), impl, 6)

            activity.showFeatureList(impl, 0b1000)

            w_2.j(t0_2.f(modifier, margin), impl, 6)

            val changed = this.changed
            // Keeps the bits of changed under 0x70 and 0x380 and sets 0x1048; for changed 0x1F0
            // this gives 0x11F8.
            activity.showPlanList(plans, selectedPlan, onSelect, impl, (changed and 0x70) or 0x1048 or (changed and 0x380))
            o1.b0_2.t(impl, false, false, true, false)
            impl.q(false)

            w_2.j(t0_2.f(modifier, margin), impl, 6)

            impl.W(709266187)
            if (selectedPlan != null) {
                // Moves bits of changed down for both the purchase button and the trial text; for
                // changed 0x30, planFlags is 6.
                val planFlags = changed shr 3 and 0b1110
                activity.showPurchaseButton(selectedPlan, content, impl, planFlags or 0x208 or (changed shr 6 and 0x70))
                w_2.j(t0_2.f(modifier, 8f), impl, 6)
                activity.showFreeTrialText(selectedPlan, impl, planFlags or 0b01001000)
            }
            o1.b0_2.t(impl, false, false, false, true)
            impl.q(false)
            impl.q(false)
        }

        Unit
    }
}
