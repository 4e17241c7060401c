/*
 * Turns Compose values into animation vectors and back, and supplies a few fixed lambdas for
 * modifiers, semantics and animations, all behind one function type. Each instance stores an
 * integer code, and invoke switches on it, casts the single argument to the type that code expects
 * and returns the converted value or Unit. The companion fields build one instance per code in
 * use, so pairs such as OffsetToVector and VectorToOffset can be handed to TwoWayConverter or any
 * other API that takes a lambda. An argument of the wrong type throws ClassCastException from the
 * cast, and every unmatched code, including 25 and 29, takes the final branch.
 */
package convert

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import colors.ColorMath
import kotlin.math.roundToInt

/** Animation vector converters and small Compose lambdas; [type] selects the behaviour. */
class VectorConverters(val type: Int) : (Any?) -> Any? {

    /** Empty block for animations that need no per-frame work. */
    fun ignoreFrame(scope: AnimationScope<*, *>) {
    }

    /**
     * Encoders pack components in declaration order (x then y, width then height, left, top,
     * right, bottom), and decoders read v1 onward in the same order, so the float-based pairs
     * round-trip exactly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                // Converts the color through CIE XYZ into Oklab coordinates plus alpha.
                val color = p1 as Color
                // Converting to CieXyz first gives X, Y and Z, whatever color space the color was
                // created in.
                val xyz = color.convert(ColorSpaces.CieXyz)
                val x = xyz.red
                val y = xyz.green
                val z = xyz.blue
                // multiplyColumn is called with index 0, 1 and 2 on the same XYZ triple and
                // matrix, and each result is cube-rooted; Math.pow with exponent 1/3 returns NaN
                // for a negative base.
                val matrix = ColorMath.XYZ_TO_LMS
                val exponent = (1f / 3f).toDouble()
                val labL = Math.pow(ColorMath.multiplyColumn(0, x, y, z, matrix).toDouble(), exponent).toFloat()
                val labA = Math.pow(ColorMath.multiplyColumn(1, x, y, z, matrix).toDouble(), exponent).toFloat()
                val labB = Math.pow(ColorMath.multiplyColumn(2, x, y, z, matrix).toDouble(), exponent).toFloat()
                // v1 carries alpha, and v2 to v4 carry the three cube roots.
                AnimationVector4D(color.alpha, labL, labA, labB)
            }
            1 -> {
                val colorSpace = p1 as ColorSpace
                // Encoding always goes through ColorToVector, while decoding is done by a
                // ColorSpaceConverters built for the given color space with code 0.
                TwoWayConverter(
                        ColorToVector as (Color) -> AnimationVector4D,
                        ColorSpaceConverters(colorSpace, 0) as (AnimationVector4D) -> Color
                )
            }
            // Codes 2 to 4 all run the empty ignoreFrame and return Unit, so they act as per-frame
            // callbacks that do nothing.
            2 -> {
                ignoreFrame(p1 as AnimationScope<*, *>)
                Unit
            }
            3 -> {
                ignoreFrame(p1 as AnimationScope<*, *>)
                Unit
            }
            4 -> {
                ignoreFrame(p1 as AnimationScope<*, *>)
                Unit
            }
            5 -> {
                val offset = p1 as DpOffset
                AnimationVector2D(offset.x.value, offset.y.value)
            }
            6 -> {
                val vector = p1 as AnimationVector2D
                DpOffset(Dp(vector.v1), Dp(vector.v2))
            }
            // Dp converts through its raw value, e.g. 12.dp becomes AnimationVector1D(12f) and
            // code 8 turns that back into 12.dp.
            7 -> AnimationVector1D((p1 as Dp).value)
            8 -> Dp((p1 as AnimationVector1D).value)
            // Accepts any Number, e.g. a Double 0.3 becomes 0.3f, so precision beyond Float is
            // lost.
            9 -> AnimationVector1D((p1 as Number).toFloat())
            // Returns a Float, whatever Number type went in.
            10 -> (p1 as AnimationVector1D).value
            11 -> {
                val offset = p1 as IntOffset
                AnimationVector2D(offset.x.toFloat(), offset.y.toFloat())
            }
            12 -> {
                val vector = p1 as AnimationVector2D
                // roundToInt rounds ties toward positive infinity, so (2.5, -1.4) gives
                // IntOffset(3, -1); NaN throws IllegalArgumentException, and values past the Int
                // range clamp.
                IntOffset(vector.v1.roundToInt(), vector.v2.roundToInt())
            }
            13 -> {
                val size = p1 as IntSize
                AnimationVector2D(size.width.toFloat(), size.height.toFloat())
            }
            14 -> {
                val vector = p1 as AnimationVector2D
                // Uses the same rounding as the IntOffset path, e.g. (99.5, 0.49) gives
                // IntSize(100, 0).
                IntSize(vector.v1.roundToInt(), vector.v2.roundToInt())
            }
            // Truncates before widening, so 3.7 is stored as 3.0f and this vector stays on whole
            // numbers.
            15 -> AnimationVector1D((p1 as Number).toInt().toFloat())
            // toInt truncates toward zero instead of rounding: 2.9 gives 2 and -2.9 gives -2,
            // unlike the IntOffset and IntSize paths.
            16 -> (p1 as AnimationVector1D).value.toInt()
            17 -> {
                val offset = p1 as Offset
                AnimationVector2D(offset.x, offset.y)
            }
            18 -> {
                val vector = p1 as AnimationVector2D
                Offset(vector.v1, vector.v2)
            }
            19 -> {
                val rect = p1 as Rect
                AnimationVector4D(rect.left, rect.top, rect.right, rect.bottom)
            }
            20 -> {
                val vector = p1 as AnimationVector4D
                Rect(vector.v1, vector.v2, vector.v3, vector.v4)
            }
            21 -> {
                val size = p1 as Size
                AnimationVector2D(size.width, size.height)
            }
            22 -> {
                val vector = p1 as AnimationVector2D
                Size(vector.v1, vector.v2)
            }
            // Draws only the content, adding nothing before or after it.
            23 -> {
                (p1 as ContentDrawScope).drawContent()
                Unit
            }
            // Marks the target as not focusable.
            24 -> {
                (p1 as FocusProperties).canFocus = false
                Unit
            }
            26 -> {
                // The Density is only cast, never read, so every density gives Offset.Unspecified.
                p1 as Density
                Offset.Unspecified
            }
            // Gives the semantics node an indeterminate progress range.
            27 -> {
                (p1 as SemanticsPropertyReceiver).progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
                Unit
            }
            // The number is truncated to Int and used as the starting scroll position of a new
            // ScrollState.
            28 -> ScrollState((p1 as Number).toInt())
            else -> {
                // The change is only cast, never read or consumed, and the branch answers true for
                // every pointer change.
                p1 as PointerInputChange
                true
            }
        }
    }

    /**
     * Since invoke reads nothing but type, each shared instance can be reused from any number of
     * call sites.
     */
    companion object {
        @JvmField val ColorToVector = VectorConverters(0)
        @JvmField val ColorConverterFactory = VectorConverters(1)
        @JvmField val DpOffsetToVector = VectorConverters(5)
        @JvmField val VectorToDpOffset = VectorConverters(6)
        @JvmField val DpToVector = VectorConverters(7)
        @JvmField val VectorToDp = VectorConverters(8)
        @JvmField val FloatToVector = VectorConverters(9)
        @JvmField val VectorToFloat = VectorConverters(10)
        @JvmField val IntOffsetToVector = VectorConverters(11)
        @JvmField val VectorToIntOffset = VectorConverters(12)
        @JvmField val IntSizeToVector = VectorConverters(13)
        @JvmField val VectorToIntSize = VectorConverters(14)
        @JvmField val IntToVector = VectorConverters(15)
        @JvmField val VectorToInt = VectorConverters(16)
        @JvmField val OffsetToVector = VectorConverters(17)
        @JvmField val VectorToOffset = VectorConverters(18)
        @JvmField val RectToVector = VectorConverters(19)
        @JvmField val VectorToRect = VectorConverters(20)
        @JvmField val SizeToVector = VectorConverters(21)
        @JvmField val VectorToSize = VectorConverters(22)
        @JvmField val DrawContentOnly = VectorConverters(23)
        @JvmField val DisableFocus = VectorConverters(24)
        @JvmField val UnspecifiedOffset = VectorConverters(26)
        @JvmField val IndeterminateProgress = VectorConverters(27)
        @JvmField val ScrollStateFromInt = VectorConverters(28)
        @JvmField val AlwaysTrue = VectorConverters(29)
    }
}
