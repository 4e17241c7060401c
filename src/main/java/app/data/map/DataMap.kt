/*
 * Stores key-to-value entries in a HashMap and defines equality over them, comparing Asset values
 * and String, long, float and byte arrays by content rather than by reference. equals walks this
 * map's keys and compares each value with the other map's value for that key. hashCode gives every
 * Asset the same hash, so two assets that compare equal by digest or data never hash apart.
 */
package data.map

import android.text.TextUtils
import app.util.AppUtils
import com.google.android.gms.wearable.Asset
import java.util.Arrays

public class DataMap {

    @JvmField
    public val entries: HashMap<String, Any?> = HashMap()

    public fun get(key: String): Any? {
        return entries[key]
    }

    /**
     * Returns true if (1) both objects are DataMap instances, (2) both objects hold equal values
     * for the same collection of keys, allowing for the fact that the values may be arrays of
     * primitives, and (3) for each key for which the objects hold Asset values, either both hold the
     * same Asset values, or both hold identical Asset data.
     */
    public override fun equals(other: Any?): Boolean {
        if (!(other is DataMap)) {
            return false
        }
        // Sizes are compared first so the loop below only walks this map's keys; a key absent from
        // the other map reads there as null.
        if (entries.size != other.entries.size) {
            return false
        }
        for (key in entries.keys) {
            val a: Any? = get(key)
            val b: Any? = other.get(key)
            if (a is Asset) {
                if (!(b is Asset)) {
                    return false
                }
                val assetA: Asset? = a
                val assetB: Asset? = b
                if (assetA != null && assetB != null) {
                    val digestA: String? = assetA.digest
                    val equal: Boolean
                    // A non-empty digest on the first asset decides the comparison alone, so two
                    // assets with the same digest are equal even if their data differ; without a
                    // digest, the raw data arrays are compared.
                    if (!TextUtils.isEmpty(digestA)) {
                        AppUtils.checkNotNull(digestA)
                        equal = digestA == assetB.digest
                    } else {
                        equal = Arrays.equals(assetA.data, assetB.data)
                    }
                    if (!equal) {
                        return false
                    }
                } else if (assetA !== assetB) {
                    return false
                }
            } else if (a is Array<*> && a.isArrayOf<String>()) {
                if (!(b is Array<*> && b.isArrayOf<String>()) || !Arrays.equals(a, b)) {
                    return false
                }
            } else if (a is LongArray) {
                if (!(b is LongArray) || !Arrays.equals(a, b)) {
                    return false
                }
            } else if (a is FloatArray) {
                if (!(b is FloatArray) || !Arrays.equals(a, b)) {
                    return false
                }
            } else if (a is ByteArray) {
                if (!(b is ByteArray) || !Arrays.equals(a, b)) {
                    return false
                }
            } else if (a != b) {
                return false
            }
        }
        return true
    }

    public override fun hashCode(): Int {
        var h = 0
        for ((key, value) in entries) {
            // Summing per-entry hashes makes the result independent of HashMap iteration order,
            // and overflow simply wraps. For a single entry whose value is an Asset, the result is
            // key.hashCode() * 29.
            h += key.hashCode() xor valueHash(value)
        }
        return h * 29
    }

    private fun valueHash(v: Any?): Int = when (v) {
        is Asset -> 0
        is Array<*> -> Arrays.hashCode(v)
        is LongArray -> Arrays.hashCode(v)
        is FloatArray -> Arrays.hashCode(v)
        is ByteArray -> Arrays.hashCode(v)
        else -> v?.hashCode() ?: 0
    }

    public override fun toString(): String {
        return entries.toString()
    }
}
