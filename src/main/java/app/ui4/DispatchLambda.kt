/*
 * Implements one one-argument function object whose kind picks a body. The bodies cover no-op
 * layout and event callbacks, collapsing a selection, computing the text range to delete around
 * the cursor, building keyframe, offset, size and orientation values, wrapping a map, and testing
 * whether a modifier element is composed. The companion holds preallocated instances, each fixed
 * to one kind, for callers to pass around. Several kinds only cast their argument and return Unit
 * or null.
 */
package app.ui4

import textinput.TextRange
import textinput.TextState
import app.lambdas.PositionHint
import app.lambdas.Selections
import app.widget.AppContainer
import textfield.OrientationFraction
import textselection.EditingBuffer
import textselection.UnspecifiedOffset
import java.text.BreakIterator
import measurement.MeasureScope2
import saveable.ParameterMap
import snapshots.StateObject
import uicore.ComposedModifier
import uicore.ModifierChain
import animation.FloatOffset
import animation.KeyframesBuilder
import gestures.Orientation
import geometry.PackedOffset
import lazylist.IntSizeValue

// One shared lambda class; kind selects which body runs.
class DispatchLambda(val kind: Int) : Function1<Any?, Any?> {

    companion object {
        val layoutTracker = DispatchLambda(1)
        val layoutNoop = DispatchLambda(0)
        val layoutSizeFilter = DispatchLambda(21)
        val layoutSpacer = DispatchLambda(3)
        val layoutPadding = DispatchLambda(4)
        val offsetPair = DispatchLambda(22)
        val keyframeSpec = DispatchLambda(8)
        val notComposedCheck = DispatchLambda(29)
        val cursorBeforeRange = DispatchLambda(16)
        val cursorAfterRange = DispatchLambda(17)
        val deleteToCursorRange = DispatchLambda(15)
        val deleteBackwardRange = DispatchLambda(8)
        val deleteWordBeforeRange = DispatchLambda(12)
        val deleteWordAfterRange = DispatchLambda(13)
        val deleteToOffsetRange = DispatchLambda(14)
        val collapseLeftCursor = DispatchLambda(10)
        val collapseRightCursor = DispatchLambda(11)
        val restoreSavedState = DispatchLambda(18)
        val onEventHandler = DispatchLambda(19)
        val observerCallback = DispatchLambda(27)
        val observerCallbackAlt = DispatchLambda(28)
        val sizeToOffset = DispatchLambda(20)
        val mapWrapper = DispatchLambda(25)
        val floatOffsetConverter = DispatchLambda(23)
        val resultCallback = DispatchLambda(5)
        val identityPassthrough = DispatchLambda(26)
    }

    /**
     * Kinds without a branch of their own, such as 2, 24 and 29, fall to the else branch, which
     * returns true when the modifier element is not a ComposedModifier.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0, 1, 3, 4 -> { applyLayout(p1 as MeasureScope2); Unit }
        5 -> { (p1 as Number).toInt(); null }
        7 -> (p1 as Number).toLong()
        9, 19, 23 -> { handleEvent(p1 as TextState); Unit }
        10, 11 -> { collapseSelection(p1 as EditingBuffer); Unit }
        12, 13, 14, 15, 16, 17 -> selectionForDelete(p1 as EditingBuffer)
        18 -> {
            val list = p1 as List<*>
            // Index 1 is a Boolean that selects Vertical when true, and index 0 is the Float
            // fraction; for example, [0.5f, true] gives a vertical value at 0.5.
            OrientationFraction(
                if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal,
                list[0] as Float,
            )
        }
        21 -> {
            val packed = (p1 as PackedOffset).packed
            // Only a specified packed offset is split into float x and y; otherwise the
            // UnspecifiedOffset marker is returned.
            if (AppContainer.isSpecifiedOffset(packed))
                FloatOffset(PackedOffset.unpackX(packed), PackedOffset.unpackY(packed))
            else UnspecifiedOffset
        }
        // Works in the opposite direction to kind 21, packing the float x and y back into a
        // PackedOffset.
        22 -> PackedOffset(AppContainer.packOffset((p1 as FloatOffset).x, p1.y))
        6 -> {
            val list = p1 as List<*>
            IntSizeValue(
                (list[0] as Number).toInt(),
                (list[1] as Number).toInt(),
            )
        }
        8 -> {
            val builder = p1 as KeyframesBuilder
            // The value stays at 1 through 499 ms, steps to 0 at 500 ms and holds until 999 ms,
            // giving one on/off step per second.
            builder.durationMillis = 1000
            builder.at(0, 1f)
            builder.at(499, 1f)
            builder.at(500, 0f)
            builder.at(999, 0f)
            Unit
        }
        20 -> { p1 as PositionHint; Unit }
        25 -> ParameterMap(p1 as Map<*, *>)
        26 -> p1
        27, 28 -> { p1 as StateObject; Unit }
        else -> (p1 as ModifierChain) !is ComposedModifier
    }

    fun handleEvent(t: TextState) {}

    fun applyLayout(scope: MeasureScope2) {
        // no-op
    }

    fun collapseSelection(u: EditingBuffer) {
        // Kind 10 collapses to the left; kind 11, the only other kind that reaches here, collapses
        // to the right.
        when (kind) {
            10 -> u.collapseLeft()
            else -> u.collapseRight()
        }
    }

    /**
     * Each branch returns a TextRange whose first value counts characters before the cursor and
     * whose second counts characters after it, or null when no offset is available.
     */
    fun selectionForDelete(u: EditingBuffer): TextRange? {
        when (kind) {
            16 -> {
                val off = u.offsetToLineStart() ?: return null
                val cur = Selections.cursorOf(u.selection)
                // For example, a cursor at 12 with offsetToLineStart returning 4 gives
                // TextRange(8, 0).
                return TextRange(cur - off, 0)
            }
            15 -> {
                val h = u.hint ?: return null
                val cur = Selections.cursorOf(u.selection)
                val it = u.hintOffsetBefore(h, u.layout.offsetForCursor(cur)) ?: return null
                // For example, a hint offset of 20 with the cursor at 15 gives TextRange(0, 5).
                return TextRange(0, it - Selections.cursorOf(u.selection))
            }
            12 -> {
                val text = u.buffer.text
                val off = Selections.cursorOf(u.selection)
                // The character break iterator finds the previous grapheme boundary, so a
                // character made of several code units is removed whole; for example, a cursor at
                // 5 after a two-unit surrogate pair gives TextRange(2, 0).
                val b = BreakIterator.getCharacterInstance()
                b.setText(text)
                val prev = b.preceding(off)
                // At the start of the text preceding returns DONE, so there is nothing to delete.
                if (prev == BreakIterator.DONE) return null
                val word = off - prev
                return TextRange(word, 0)
            }
            13 -> {
                val text = u.buffer.text
                val off = Selections.cursorOf(u.selection)
                val b = BreakIterator.getCharacterInstance()
                b.setText(text)
                val end = b.following(off)
                // -1 is BreakIterator.DONE, which following returns at the end of the text.
                if (end == -1) return null
                return TextRange(0, end - Selections.cursorOf(u.selection))
            }
            14 -> {
                val h = u.hint ?: return null
                val cur = Selections.cursorOf(u.selection)
                val it = u.hintOffset(h, u.layout.offsetForCursor(cur)) ?: return null
                // The range runs back from the cursor to the hint offset; for example, cursor 9
                // and offset 3 give TextRange(6, 0).
                return TextRange(Selections.cursorOf(u.selection) - it, 0)
            }
            else -> {
                // This branch covers kind 17: the distance from the cursor to offsetToLineEnd's
                // result becomes a length after the cursor.
                val off = u.offsetToLineEnd() ?: return null
                val cur = Selections.cursorOf(u.selection)
                return TextRange(0, off - cur)
            }
        }
    }
}
