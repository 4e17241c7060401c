/*
 * Measures children for a box-style layout and hands placement to PlaceSingle or PlaceMultiple
 * along with the alignment. Each child is measured against the incoming constraints, with the
 * minimums relaxed to zero unless measureAll is set. The box takes the largest child size, raised
 * to the minimum constraints where needed. Children whose BoxChildData asks to match the parent
 * size are measured after the others, against constraints built from the box size, so they never
 * affect that size.
 */
package app.ui4

import app.compose.PlaceMultiple
import app.widget.AppContainer
import placement.PlaceSingle
import unit.Constraints
import measurement.MeasurePolicy
import measurement.MeasureResult
import measurement.MeasureScope
import measurement.Measurable
import measurement.Placeable
import settings.proto.ShahadahDefaults
import uicore.Alignment
import kotlin.jvm.internal.Ref

/**
 * alignment positions each child inside the final box; measureAll keeps the incoming minimums for
 * the children instead of relaxing them to zero.
 */
class BoxMeasurePolicy(
    val alignment: Alignment,
    val measureAll: Boolean,
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // With no children the box is as small as the constraints allow.
        if (measurables.isEmpty()) {
            return layout(constraints.minWidth, constraints.minHeight, emptyMap(), DispatchLambda.layoutTracker)
        }
        val childConstraints = if (measureAll) constraints
            else constraints.copy(minWidth = 0, minHeight = 0)

        if (measurables.size == 1) {
            val m = measurables[0]
            val bcd = m.parentData as? BoxChildData
            // A lone match-parent child is measured with constraints built from the minimum width
            // and height, and the box reports exactly that minimum size.
            if (bcd != null && bcd.matchParentSize) {
                val w = constraints.minWidth; val h = constraints.minHeight
                val placeable = m.measure(ShahadahDefaults.fixedConstraints(w, h))
                return layout(w, h, emptyMap(), PlaceSingle(placeable, m, this, w, h, alignment))
            } else {
                val placeable = m.measure(childConstraints)
                // For example, minWidth 100 and a child 60 wide give a box width of 100, while a
                // child 140 wide gives 140.
                val w = maxOf(constraints.minWidth, placeable.width)
                val h = maxOf(constraints.minHeight, placeable.height)
                return layout(w, h, emptyMap(), PlaceSingle(placeable, m, this, w, h, alignment))
            }
        }

        val placeables = arrayOfNulls<Placeable>(measurables.size)
        // The sizes are kept in IntRef holders so that the same holders can be passed to
        // PlaceMultiple.
        val finalWidth = Ref.IntRef()
        finalWidth.element = constraints.minWidth
        val finalHeight = Ref.IntRef()
        finalHeight.element = constraints.minHeight
        var needsSecondPass = false

        for (i in measurables.indices) {
            val m = measurables[i]
            val bcd = m.parentData as? BoxChildData
            if (bcd != null && bcd.matchParentSize) {
                needsSecondPass = true
            } else {
                val placeable = m.measure(childConstraints)
                placeables[i] = placeable
                finalWidth.element = maxOf(finalWidth.element, placeable.width)
                finalHeight.element = maxOf(finalHeight.element, placeable.height)
            }
        }

        // Children matching the parent size are measured once the box size is known.
        if (needsSecondPass) {
            // An Int.MAX_VALUE size is passed as 0 alongside the raw value; otherwise both
            // arguments are the box size, for example 200 and 200.
            val w = if (finalWidth.element != Int.MAX_VALUE) finalWidth.element else 0
            val h = if (finalHeight.element != Int.MAX_VALUE) finalHeight.element else 0
            val fixedPacked = AppContainer.packConstraints(w, finalWidth.element, h, finalHeight.element)
            for (i in measurables.indices) {
                val m = measurables[i]
                val bcd = m.parentData as? BoxChildData
                if (bcd != null && bcd.matchParentSize) {
                    placeables[i] = m.measure(fixedPacked)
                }
            }
        }

        // The array holds one placeable per index of measurables, and the box size is the largest
        // non-match-parent child or the minimums.
        return layout(finalWidth.element, finalHeight.element, emptyMap(),
            PlaceMultiple(placeables, measurables, this, finalWidth, finalHeight, alignment, 1))
    }
}
