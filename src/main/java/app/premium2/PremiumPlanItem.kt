/*
 * Draws one selectable plan as a row whose parts are spaced by 8. The row holds a column with the
 * plan's title chosen by its period, an optional discount line and an optional price note. A
 * second column shows the formatted price, and a selection mark comes last. The mark is the
 * selected drawable tinted from the theme when selected is true, otherwise a 24-size circle built
 * from colorValue. Each column repeats the same node setup, and the impl.W and impl.q(false) calls
 * must stay paired in order.
 */
package app.premium2

import androidx.compose.ui.platform.y0_2
import androidx.compose.ui.platform.z1_2

import com.sylalor.expert.R

import settings.proto.b0_2

import app.ui2.d1_2
import app.ui2.h1_2
import app.ui2.s5_2

import i0.h_2
import i0.x_2

import kotlin.jvm.internal.i_2
import kotlin.jvm.internal.j_2

import lj.e_2

import qa.m0_2

import vj.w_2

import app.ui4.p0_2
import app.ui4.q0_2
import app.ui4.r0_2
import app.ui4.s_2
import app.ui4.t0_2
import app.ui4.y_2

import y0.g0
import y0.r_2

/**
 * selected picks which mark ends the row; colorValue is used only for the unselected circle.
 */
class PremiumPlanItem(
    val selected: Boolean,
    val colorValue: Long,
    val plan: PremiumItem
) : j_2(2), e_2
{
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as h_2
        // Skips drawing when the flags report no change and the composer allows skipping.
        if ((p2 as Number).toInt() and 0b1011 == 0b10 && (composer as x_2).x()) {
            composer.Q()
        } else {
            val modifier = t0.h_2.c
            // 16 goes to w_2.X and 48 to t0_2.g when building the row modifier.
            val rowModifier = t0_2.g(w_2.X(modifier, 16f), 48f, 0.0f, 2)
            val centerVertically = b0_2.s
            val spacing = y.k_2.g(8f)
            val impl = composer as x_2

            // Row holding the plan texts, the price and the selection mark
            impl.W(693286680)
            val rowPolicy = p0_2.a(spacing, centerVertically, impl)
            impl.W(-1323940314)
            val densityKey = y0_2.e
            val density = impl.j(densityKey) as h2.b_2
            val layoutDirectionKey = y0_2.k
            val layoutDirection = impl.j(layoutDirectionKey) as h2.j_2
            val viewConfigurationKey = y0_2.o
            val viewConfiguration = impl.j(viewConfigurationKey) as z1_2
            val nodeFactory = o1.f_2.b
            val rowContent = i_2.t0(rowModifier)
            // Reused by all three nested layouts; a missing applier ends in i_2.l0 followed by a
            // NullPointerException.
            val hasApplier = impl.a is i0.c_2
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
            val setMeasurePolicy = o1.f_2.e
            i_2.N0(impl, rowPolicy, setMeasurePolicy)
            val setDensity = o1.f_2.d
            i_2.N0(impl, density, setDensity)
            val setLayoutDirection = o1.f_2.f
            i_2.N0(impl, layoutDirection, setLayoutDirection)
            val setViewConfiguration = o1.f_2.g
            d1_2.p(0, rowContent, o1.b0_2.i(impl, viewConfiguration, setViewConfiguration, impl), impl, 2058660585, -678309503)

            // Column with the plan title and its notes
            val textsModifier = q0_2.a(r0_2.a, modifier)
            impl.W(-483455358)
            val top = y.k_2.c
            val textsPolicy = y_2.a(top, b0_2.u_3, impl)
            impl.W(-1323940314)
            val textsDensity = impl.j(densityKey) as h2.b_2
            val textsLayoutDirection = impl.j(layoutDirectionKey) as h2.j_2
            val textsViewConfiguration = impl.j(viewConfigurationKey) as z1_2
            val textsContent = i_2.t0(textsModifier)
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
                0, textsContent,
                d1_2.c(
                    impl, textsPolicy, setMeasurePolicy, impl, textsDensity, setDensity, impl,
                    textsLayoutDirection, setLayoutDirection, impl, textsViewConfiguration, setViewConfiguration, impl
                ),
                impl, 2058660585, -1163856341
            )
            val item = this.plan
            val period = item.period
            // Maps the period by ordinal: 0 to one month, 1 to twelve months, 2 to lifetime; any
            // other ordinal throws.
            val titleRes = when (period.ordinal) {
                0 -> R.string.premium_one_month
                1 -> R.string.premium_twelve_months
                2 -> R.string.premium_lifetime
                else -> throw androidx.fragment.app.w_2(17, null)
            }
            s5_2.c(
                s8.a_2.d0(titleRes, impl), null, 0L, 0L, null, z1.m_2.h, null, 0L, null, null, 0L, 0, false, 0,
                null, null, impl, 196608, 0, 65502
            )
            impl.W(1979743064)
            // The discount line appears only when discountPercent is non-null, and the value is
            // passed as the string's format argument.
            val discount = item.discountPercent
            if (discount != null) {
                s5_2.c(
                    s8.a_2.e0(R.string.premium_yearly_cheaper, arrayOf<Any?>(discount), impl), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, null, null, impl, 0, 0, 65534
                )
            }
            impl.q(false)
            // Separate group keys let the composer track the optional discount and note lines
            // independently.
            impl.W(-193865932)
            val priceNote = item.priceNote
            // A non-null note adds a 4 spacer before it, and the same 4 also sets the shape and
            // inset of the note's modifier; the note value fills the string's format argument.
            if (priceNote != null) {
                val small = 4f
                w_2.j(t0_2.f(modifier, small), impl, 6)
                val noteText = s8.a_2.e0(R.string.premium_yearly_only, arrayOf<Any?>(priceNote), impl)
                val noteColor = r_2.c
                s5_2.c(
                    noteText,
                    w_2.Y(
                        i_2.B(
                            m0_2.D(modifier, c0.g_2.a(small)),
                            fh.k_2.e(impl.j(f0.j_2.a) as f0.i_2, impl),
                            gb.b_2.F
                        ),
                        small, 2
                    ),
                    noteColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, impl, 384, 0, 65528
                )
            }
            o1.b0_2.t(impl, false, false, false, true)
            impl.q(false)
            impl.q(false)

            // Column with the formatted price
            val start = b0_2.w
            // The price column uses the alignment b0_2.w, where the texts column uses b0_2.u_3.
            impl.W(-483455358)
            val pricePolicy = y_2.a(top, start, impl)
            impl.W(-1323940314)
            val priceDensity = impl.j(densityKey) as h2.b_2
            val priceLayoutDirection = impl.j(layoutDirectionKey) as h2.j_2
            val priceViewConfiguration = impl.j(viewConfigurationKey) as z1_2
            val priceContent = i_2.t0(modifier)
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
                0, priceContent,
                d1_2.c(
                    impl, pricePolicy, setMeasurePolicy, impl, priceDensity, setDensity, impl,
                    priceLayoutDirection, setLayoutDirection, impl, priceViewConfiguration, setViewConfiguration, impl
                ),
                impl, 2058660585, -1163856341
            )
            // Shows the price string already formatted on the offering's product, with no further
            // formatting here.
            s5_2.c(
                item.offering.product.price.formatted, null, 0L, 0L, null, z1.m_2.g, null, 0L, null, null, 0L,
                0, false, 0, null, null, impl, 196608, 0, 65502
            )
            o1.b0_2.t(impl, false, false, true, false)
            impl.q(false)

            // Each branch opens its own group key, so the composer keeps the selected icon and the
            // circle apart.
            if (selected) {
                impl.W(-193864806)
                h1_2.a(
                    d0.d1_2.v(R.drawable.ic_premium_selected, impl), "", t0_2.h(modifier, 24f),
                    (impl.j(f0.j_2.a) as f0.i_2).g(), impl, 440, 0
                )
                impl.q(false)
            } else {
                impl.W(-193864479)
                val sizeModifier = t0_2.h(modifier, 24f)
                val circle = c0.g_2.a
                val clipped = m0_2.D(sizeModifier, circle)
                // colorValue is converted with g0 and passed, together with 2f and the circle
                // shape, to w_2.r on the clipped 24-size modifier.
                s_2.a(w_2.r(clipped, 2f, g0(colorValue), circle), impl, 0)
                impl.q(false)
            }
            o1.b0_2.t(impl, false, false, true, false)
            impl.q(false)
        }
        return Unit
    }
}
