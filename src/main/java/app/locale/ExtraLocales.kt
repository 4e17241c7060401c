/*
 * Maps a numeric kind to one of four fixed locales behind a no-argument function, so a choice can
 * be stored and invoked later; NO_OP uses kind 4 and yields Unit.
 */
package app.locale

import kotlin.jvm.internal.Lambda
import java.util.Locale

class ExtraLocales(val kind: Int) : Lambda<Any>(0), () -> Any {
    fun locale(): Locale {
        // Kind 3 and any kind outside 0 to 2, negatives included, fall through to the last locale.
        return when (kind) {
            0 -> Locale("uk", "UA")
            1 -> Locale("ur", "IN")
            2 -> Locale("vi", "VN")
            else -> Locale("zu", "ZA")
        }
    }

    // Kinds 0 to 3 yield a locale; any other kind does nothing
    override operator fun invoke(): Any {
        return when (kind) {
            0, 1, 2, 3 -> locale()
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val NO_OP = ExtraLocales(4)
    }
}
