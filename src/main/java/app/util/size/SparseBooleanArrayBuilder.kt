package util.size

import android.util.SparseBooleanArray
import com.google.android.gms.internal.ads.AdsFlagSet

/**
 * Collects flags into a [SparseBooleanArray] and builds a flag set from them once.
 */
public class SparseBooleanArrayBuilder(capacity: Int) {

    @JvmField
    public var consumed = false

    /** The flags collected so far. */
    @JvmField
    public val values: SparseBooleanArray

    init {
        if (capacity != 1) {
            values = SparseBooleanArray()
        } else {
            values = SparseBooleanArray()
        }
    }

    /**
     * Adds a flag.
     *
     * @param value The flag to add
     */
    public fun add(value: Int) {
        // Adding after build or buildAdsFlagSet throws IllegalStateException.
        check(!consumed)
        // A repeated flag is stored once, as true.
        values.append(value, true)
    }

    /**
     * Creates the flag set from the builder.
     *
     * @return The flag set
     */
    public fun build(): FlagSet {
        // A builder builds only once. A second call to either build method throws
        // IllegalStateException.
        check(!consumed)
        consumed = true

        return FlagSet(values)
    }

    public fun addAdsFlag(value: Int) {
        check(!consumed)
        values.append(value, true)
    }

    public fun buildAdsFlagSet(): AdsFlagSet {
        check(!consumed)
        consumed = true

        return AdsFlagSet(values)
    }
}
