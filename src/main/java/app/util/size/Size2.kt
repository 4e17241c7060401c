/*
 * Holds an immutable width and height, where -1 in either dimension means unspecified.
 */
package util.size

public class Size2 (
  @JvmField public val width: Int,
  @JvmField public val height: Int
) {
    public companion object {
        /**
         * Size whose width and height are both unspecified (-1).
         */
        @JvmField
        public val UNSPECIFIED: Size2 = Size2(-1, -1)
    }

    init {
        // Any other negative value fails, so Size2(-2, 0) throws an IllegalArgumentException.
        require((width == -1 || width >= 0) && (height == -1 || height >= 0))
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (this === other) {
            return true
        }
        return other is Size2 && width == other.width && height == other.height
    }

    override fun hashCode(): Int {
        // The two 16-bit halves of width are swapped before the XOR with height; width 1 and
        // height 0 give 65536.
        return ((width ushr 16) or (width shl 16)) xor height
    }

    override fun toString(): String {
        return width.toString() + "x" + height
    }
}
