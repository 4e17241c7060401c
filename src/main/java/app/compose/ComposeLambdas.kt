/*
 * One Function3 implementation stands in for many unrelated three-argument callbacks, and its
 * fixed integer kind chooses which one runs. The variants cover padded measurement, intrinsic
 * sizes, modifiers built during composition, slot-table changes, text-field decoration, index
 * snapping and building TextVariants. invoke casts the untyped arguments to the types each kind
 * needs and hands them to a helper, which switches on kind again to pick the exact variant. An
 * argument of the wrong type fails at its cast with ClassCastException. Padded measurement hands
 * placement to LayoutPlacer.
 */
package app.compose

import app.ui2.s3_2
import app.ui2.w5_2
import texts.TextVariants

/**
 * kind never changes after construction, and every when in the class has an else branch, so a kind
 * with no case of its own takes the else path.
 */
class ComposeLambdas(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The class holds no mutable state, so any caller can reuse one shared instance per kind.
     */
    companion object {
        val KIND_0 = ComposeLambdas(0)
        val KIND_1 = ComposeLambdas(1)
        val KIND_2 = ComposeLambdas(2)
        val KIND_3 = ComposeLambdas(3)
        val KIND_4 = ComposeLambdas(4)
        val KIND_5 = ComposeLambdas(5)
        val KIND_6 = ComposeLambdas(6)
        val KIND_7 = ComposeLambdas(7)
        val KIND_8 = ComposeLambdas(8)
        val KIND_9 = ComposeLambdas(9)
        val KIND_10 = ComposeLambdas(10)
        val KIND_11 = ComposeLambdas(11)
        val KIND_12 = ComposeLambdas(12)
        val KIND_13 = ComposeLambdas(13)
        val KIND_14 = ComposeLambdas(14)
        val KIND_15 = ComposeLambdas(15)
        val KIND_16 = ComposeLambdas(16)
        val KIND_17 = ComposeLambdas(17)
        val KIND_18 = ComposeLambdas(18)
        val KIND_19 = ComposeLambdas(19)
        val KIND_20 = ComposeLambdas(20)
        val KIND_21 = ComposeLambdas(21)
        val KIND_22 = ComposeLambdas(22)
        val KIND_23 = ComposeLambdas(23)
        val KIND_26 = ComposeLambdas(26)
        val KIND_27 = ComposeLambdas(27)
        val KIND_28 = ComposeLambdas(28)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // p3 is unwrapped through its field a into the Long constraints that measurePadded passes
        // to measurable.L.
        0 -> measurePadded(p1 as m1.f0_2, p2 as m1.b0_2, (p3 as h2.a_2).a)
        1 -> measurePadded(p1 as m1.f0_2, p2 as m1.b0_2, (p3 as h2.a_2).a)
        // The list comes from p1 and the two ints from p2 and p3, reordered to match
        // intrinsicSize's parameter order.
        2 -> intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), p1 as List<*>)
        3 -> intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), p1 as List<*>)
        4 -> intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), p1 as List<*>)
        5 -> intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), p1 as List<*>)
        6 -> intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), p1 as List<*>)
        7 -> intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), p1 as List<*>)
        8 -> intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), p1 as List<*>)
        9 -> intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), p1 as List<*>)
        10 -> composedModifier(p1 as t0.k_2, p2 as i0.h_2)
        // p1 is the inner text field content, and p3 carries the change flags.
        11 -> decorate(p1 as (i0.h_2, Int) -> Unit, p2 as i0.h_2, (p3 as Number).toInt())
        12 -> decorate(p1 as (i0.h_2, Int) -> Unit, p2 as i0.h_2, (p3 as Number).toInt())
        13 -> decorate(p1 as (i0.h_2, Int) -> Unit, p2 as i0.h_2, (p3 as Number).toInt())
        14 -> {
            val composer = p2 as i0.h_2
            val changed = (p3 as Number).toInt()
            // skips when nothing changed and the composer allows skipping
            if ((changed and 0x51) == 16) {
                // Only the bits in mask 0x51 are compared: changed 0x12 gives 0x10 and enters,
                // while 0x11 gives 0x11 and does not; the branch returns Unit either way.
                val composerImpl = composer as i0.x_2
                if (composerImpl.x()) {
                    composerImpl.Q()
                }
            }
            Unit
        }
        15 -> {
            val data = p1 as s3_2
            val composer = p2 as i0.h_2
            var changed = (p3 as Number).toInt()
            // If the low bits 0xe hold no state for data, e(data) is asked, and 4 is ORed in when
            // it returns true, 2 otherwise.
            if ((changed and 0xe) == 0) {
                changed = changed or if ((composer as i0.x_2).e(data)) 4 else 2
            }
            // Mask 0x5b keeps bits 0x40, 0x10, 0x08, 0x02 and 0x01, so 18 needs 0x10 and 0x02 set
            // and the others clear: 0x12 and 0x16 match, 0x14 gives 16 and goes to cj.f_2.n.
            if ((changed and 0x5b) == 18 && (composer as i0.x_2).x()) {
                composer.Q()
            } else {
                // Only the data bits (changed and 0xe) are passed on, together with the constant
                // 6.
                cj.f_2.n(data, null, null, composer, changed and 0xe, 6)
            }
            Unit
        }
        16 -> {
            f0.d1_2.y(p1)
            // always fails: the checked argument is null
            nd.o_2.z(null, "it")
            throw NullPointerException()
        }
        17 -> composedModifier(p1 as t0.k_2, p2 as i0.h_2)
        // Kinds 18 to 23 take the applier, the slots and the remember manager in that order.
        18 -> applyChange(p1 as i0.c_2, p2 as i0.d2_2, p3 as i0.b0_2)
        19 -> applyChange(p1 as i0.c_2, p2 as i0.d2_2, p3 as i0.b0_2)
        20 -> applyChange(p1 as i0.c_2, p2 as i0.d2_2, p3 as i0.b0_2)
        21 -> applyChange(p1 as i0.c_2, p2 as i0.d2_2, p3 as i0.b0_2)
        22 -> applyChange(p1 as i0.c_2, p2 as i0.d2_2, p3 as i0.b0_2)
        23 -> applyChange(p1 as i0.c_2, p2 as i0.d2_2, p3 as i0.b0_2)
        24 -> {
            f0.d1_2.y(p1)
            // always fails: the checked argument is null
            nd.o_2.z(null, "mod")
            throw NullPointerException()
        }
        25 -> {
            f0.d1_2.y(p1)
            // always fails: the checked argument is null
            nd.o_2.z(null, "mod")
            throw NullPointerException()
        }
        26 -> composedModifier(p1 as t0.k_2, p2 as i0.h_2)
        27 -> snapIndex(p1 as wh.l_2, (p2 as Number).toInt(), (p3 as Number).toInt())
        28 -> TextVariants(p1 as List<*>, p2 as List<*>, p3 as List<*>)
        else -> snapIndex(p1 as wh.l_2, (p2 as Number).toInt(), (p3 as Number).toInt())
    }

    /**
     * Each kind picks a pair of fields from v.d3_2 and two trailing flags. The first flag is 1 for
     * kinds 2 to 5 and 2 for kinds 6 to 9; the second alternates 2, 1, 2, 1. Kind 9 reaches the
     * else branch.
     */
    fun intrinsicSize(available: Int, spacing: Int, measurables: List<*>): Int = when (kind) {
        2 -> vj.w_2.n(measurables, v.d3_2.f, v.d3_2.g, available, spacing, 1, 2)
        3 -> vj.w_2.n(measurables, v.d3_2.h, v.d3_2.i, available, spacing, 1, 1)
        4 -> vj.w_2.n(measurables, v.d3_2.j, v.d3_2.k, available, spacing, 1, 2)
        5 -> vj.w_2.n(measurables, v.d3_2.l, v.d3_2.m, available, spacing, 1, 1)
        6 -> vj.w_2.n(measurables, v.d3_2.n, v.d3_2.o, available, spacing, 2, 2)
        7 -> vj.w_2.n(measurables, v.d3_2.p, v.d3_2.q, available, spacing, 2, 1)
        8 -> vj.w_2.n(measurables, v.d3_2.r, v.d3_2.s, available, spacing, 2, 2)
        else -> vj.w_2.n(measurables, v.d3_2.t, v.d3_2.u, available, spacing, 2, 1)
    }

    // keeps the target within one item of the current one and inside the item range
    fun snapIndex(layoutInfo: wh.l_2, currentIndex: Int, targetIndex: Int): Int = when (kind) {
        // For kind 27 the inner H call gets currentIndex−1 and currentIndex+1 (4 and 6 when
        // currentIndex is 5). The outer call gets 0 and the value of a.f().e() minus one.
        27 -> nd.o_2.H(nd.o_2.H(targetIndex, currentIndex - 1, currentIndex + 1), 0, (layoutInfo as wh.c_2).a.f().e() - 1)
        else -> targetIndex
    }

    @Suppress("UNCHECKED_CAST")
    fun composedModifier(modifier: t0.k_2, composer: i0.h_2): t0.k_2 {
        // A value from A() that equals this sentinel is treated like a change: a new object is
        // built and passed to i0.
        val empty = e5.b_2.f
        return when (kind) {
            // Kind 10 builds a y0.r_2 key from the color read through j(e0.g0.a). It rebuilds
            // d0.b_2(color, 0) only when e(key) is true or the slot holds the sentinel. The two W
            // calls are followed by two q(false) calls in this branch.
            10 -> {
                val composerImpl = composer as i0.x_2
                composerImpl.W(-2126899193)
                val color = (composerImpl.j(e0.g0.a) as e0.f0_2).a
                val key = y0.r_2(color)
                composerImpl.W(1157296644)
                val changed = composerImpl.e(key)
                var remembered = composerImpl.A()
                if (changed || remembered == empty) {
                    remembered = d0.b_2(color, 0)
                    composerImpl.i0(remembered)
                }
                composerImpl.q(false)
                // The remembered object is cast to a one-argument function and wrapped by cj.f_2.U
                // before B joins it to the incoming modifier.
                val result = modifier.B(cj.f_2.U(remembered as (Any?) -> Unit))
                composerImpl.q(false)
                result
            }
            17 -> {
                val composerImpl = composer as i0.x_2
                composerImpl.W(1220403677)
                // When the w5_2.a lookup is true, the result is built from d() of the platform
                // value; otherwise the fixed t0.h_2.c is returned, and the incoming modifier is
                // not part of the result.
                val result: t0.k_2 = if (composerImpl.j(w5_2.a) as Boolean) {
                    val value = (composerImpl.j(androidx.compose.ui.platform.y0_2.o) as androidx.compose.ui.platform.z1_2).d()
                    f0.r1_2(value)
                } else {
                    t0.h_2.c
                }
                composerImpl.q(false)
                result
            }
            else -> {
                val composerImpl = composer as i0.x_2
                // The else branch calls q(false) three times: after the u.j_2.c call with its two
                // integer keys, after the W-guarded effect block, and after building the result.
                var remembered: Any? = u.j_2.c(composerImpl, -326009031, -492369756)
                if (remembered == empty) {
                    remembered = w0.g_2()
                    composerImpl.i0(remembered)
                }
                composerImpl.q(false)
                val focusModifier = remembered as w0.g_2
                composerImpl.W(1157296644)
                val changed = composerImpl.e(focusModifier)
                var effect = composerImpl.A()
                if (changed || effect == empty) {
                    effect = w0.i_2(focusModifier, 0)
                    composerImpl.i0(effect)
                }
                composerImpl.q(false)
                // The effect is rebuilt only when e(focusModifier) reports a change or the slot
                // holds the sentinel, and it is then handed to nd.o_2.h with the composer.
                nd.o_2.h(effect as () -> Unit, composerImpl)
                // The incoming modifier comes first, then the remembered w0.g_2, then w0.j_2.b.
                val result = modifier.B(focusModifier).B(w0.j_2.b)
                composerImpl.q(false)
                result
            }
        }
    }

    /**
     * Only kind 18 uses the applier and only kind 20 uses rememberManager; every kind works on
     * slots.
     */
    fun applyChange(applier: i0.c_2, slots: i0.d2_2, rememberManager: i0.b0_2) {
        when (kind) {
            18 -> {
                i0.x_2.z(slots, applier, 0)
                slots.i()
            }
            19 -> slots.i()
            20 -> h1.c_2.T(slots, rememberManager)
            21 -> {
                // A nonzero m leads to h1.c_2.n with the message before any field is touched.
                if (slots.m != 0) {
                    h1.c_2.n("Cannot reset when inserting")
                }
                slots.A()
                slots.r = 0
                // g is the entry count of b divided by 5, minus f: size 100 with f 3 gives 17, and
                // size 102 also gives 17 through integer division.
                slots.g = slots.b.size / 5 - slots.f
                slots.h = 0
                slots.i = 0
                slots.n = 0
            }
            22 -> slots.G()
            else -> slots.k(0)
        }
    }

    /**
     * kind has no effect on this body, so kinds 11 to 13 behave the same.
     */
    fun decorate(innerTextField: (i0.h_2, Int) -> Unit, composer: i0.h_2, changed: Int) {
        var changedFlags = changed
        // When the 0xe bits are empty, 4 is ORed in if e(innerTextField) is true and 2 otherwise;
        // the test that follows uses the same 0x5b mask as kind 15.
        if ((changedFlags and 0xe) == 0) {
            changedFlags = changedFlags or if (!(composer as i0.x_2).e(innerTextField)) 2 else 4
        }
        // skips when nothing changed and the composer allows skipping
        if ((changedFlags and 0x5b) == 18 && (composer as i0.x_2).x()) {
            composer.Q()
        } else {
            // Only the 0xe bits go down as the inner field's own flags.
            innerTextField(composer, changedFlags and 0xe)
        }
    }

    /**
     * The child is measured first, and the padding is v.n0_2.a doubled, then converted by Y. With
     * c 100, d 40 and padding 16, the else branch reports 116 by 56 and places the child at offset
     * 8.
     */
    fun measurePadded(scope: m1.f0_2, measurable: m1.b0_2, constraints: Long): m1.d0_2 {
        val placeable = measurable.L(constraints)
        val padding = scope.Y(v.n0_2.a * 2)
        return when (kind) {
            0 -> scope.v(placeable.m0() - padding, placeable.l0() - padding, emptyMap(), LayoutPlacer(padding, 0, placeable))
            else -> scope.v(placeable.c + padding, placeable.d + padding, emptyMap(), LayoutPlacer(padding, 1, placeable))
        }
    }
}
