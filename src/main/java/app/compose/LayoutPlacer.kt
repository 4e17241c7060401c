/*
 * Positions one placeable inside a placement scope, and mode picks the offset rule: the spacing
 * and size differences, a uniform spacing/2, a vertical spacing, or (spacing − d)/2.
 */
package app.compose

class LayoutPlacer(val spacing: Int, val mode: Int, val placeable: m1.r0_2) : Function1<m1.q0_2, Unit> {
    override fun invoke(p1: m1.q0_2): Unit = placeChild(p1)

    /**
     * This constructor uses mode 3, which takes the else branch.
     */
    constructor(spacing: Int, placeable: m1.r0_2) : this(spacing, 3, placeable)

    fun placeChild(scope: m1.q0_2) {
        when (mode) {
            0 -> {
                // With spacing 10, c 50 and m0() 40, x is −5 − 5 = −10.
                val x = -spacing / 2 - (placeable.c - placeable.m0()) / 2
                val y = -spacing / 2 - (placeable.d - placeable.l0()) / 2
                m1.q0_2.f(scope, placeable, x, y, null, 12)
            }
            1 -> {
                val v = spacing / 2
                m1.q0_2.b(scope, placeable, v, v)
            }
            2 -> m1.q0_2.d(scope, placeable, 0, spacing)
            else -> m1.q0_2.d(scope, placeable, 0, (spacing - placeable.d) / 2)
        }
    }
}
