/*
 * Maps a numeric kind to a fixed locale, or for kind 21 to a set of language codes, behind a
 * no-argument function so each choice can be held as a value and invoked later. The locale()
 * method holds the table, invoke picks between it and the set, and RTL_LANGUAGES is the shared
 * kind-21 instance.
 */
package app.locale

import kotlin.jvm.internal.Lambda
import java.util.Locale

class RtlLocales(val kind: Int) : Lambda<Any>(0), () -> Any {
    fun locale(): Locale {
        // Kind 21 has no entry here, so locale() called directly with 21, or with any kind outside
        // 0 to 28, returns the last locale.
        return when (kind) {
            0 -> Locale("he", "IL")
            1 -> Locale("hi", "IN")
            2 -> Locale("hu", "HU")
            3 -> Locale("is", "IS")
            4 -> Locale("id", "ID")
            5 -> Locale("ga", "IE")
            6 -> Locale("it", "IT")
            7 -> Locale("ja", "JP")
            8 -> Locale("ko", "KR")
            9 -> Locale("lv", "LV")
            10 -> Locale("lt", "LT")
            11 -> Locale("luo", "KE")
            12 -> Locale("mk", "MK")
            13 -> Locale("mg", "MG")
            14 -> Locale("ms", "MY")
            15 -> Locale("ne", "NP")
            16 -> Locale("nb", "NO")
            17 -> Locale("nn", "NO")
            18 -> Locale("fa", "IR")
            19 -> Locale("pl", "PL")
            20 -> Locale("pt", "PT")
            22 -> Locale("ro", "RO")
            23 -> Locale("ru", "RU")
            24 -> Locale("sk", "SK")
            25 -> Locale("sl", "SI")
            26 -> Locale("es", "ES")
            27 -> Locale("sv", "SE")
            28 -> Locale("th", "TH")
            else -> Locale("tr", "TR")
        }
    }

    // Kind 21 yields the right-to-left language codes; every other kind yields its locale
    override operator fun invoke(): Any {
        return when (kind) {
            // A new set is built on each call and holds bare language codes, so a lookup of "fa"
            // matches while "fa-IR" does not.
            21 -> hashSetOf("ar", "dv", "fa", "ha", "he", "iw", "ji", "ps", "sd", "ug", "ur", "yi")
            else -> locale()
        }
    }

    companion object {
        @JvmField
        val RTL_LANGUAGES = RtlLocales(21)
    }
}
