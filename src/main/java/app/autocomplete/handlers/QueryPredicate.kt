package app.autocomplete.handlers

import kotlin.jvm.internal.Lambda

class QueryPredicate(
    val i: Int,
    val text: CharSequence
) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (i) {
            0 -> {
                return !text.isBlank()
            }
            else -> {
                // Cuts the part of the text covered by the given range.
                val range = p1 as IntRange
                return text.substring(range)
            }
        }
    }
}
