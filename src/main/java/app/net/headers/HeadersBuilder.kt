/*
 * Collects header name/value pairs in one flat list, with names at even indexes and trimmed values
 * right after them, then passes the list to Headers through build(). Lookups and removals compare
 * names case-insensitively.
 */
package app.net.headers

import org.json.JSONArray
import reminders.HeaderValidator

class HeadersBuilder {
    val headers: ArrayList<Any?>

    constructor(headers: JSONArray?) {
        val list = ArrayList<Any?>()
        headers?.let{ source ->
            for (i in 0 until source.length()) {
                // Array entries that are not objects are skipped, and a missing name or value
                // field becomes an empty string through optString.
                source.optJSONObject(i)?.let{ header ->
                    list.add(header.optString("name"))
                    list.add(header.optString("value").trim())
                }
            }
        }
        this.headers = list
    }

    fun add(
        name: String,
        value: String,
    ) {
        // Only this method validates its input, while append and addLine store what they are given
        // unchecked.
        HeaderValidator.checkName(name)
        HeaderValidator.checkValue(value, name)
        append(name, value)
    }

    fun addLine(line: String) {
        // Searching from index 1 keeps a leading colon from being taken as the separator, so
        // ":path:x" splits into ":path" and "x".
        val index = line.indexOf(':', 1)
        when {
            index != -1 -> append(line.substring(0, index), line.substring(index + 1))
            line[0] == ':' -> append("", line.substring(1)) // Empty header name.
            else -> append("", line) // No header name.
        }
    }

    fun append(
        name: String,
        value: String,
    ) {
        headers.add(name)
        headers.add(value.trim())
    }

    @Suppress("UNCHECKED_CAST")
    fun build(): Headers = Headers((headers as List<String>).toTypedArray())

    operator fun get(name: String): String? {
        // Names and values alternate; search from the last name backwards
        for (i in headers.size - 2 downTo 0 step 2) {
            if (name.equals(headers[i] as String?, ignoreCase = true)) {
                return headers[i + 1] as String?
            }
        }
        return null
    }

    fun removeAll(name: String) {
        var i: Int = 0
        while (i < headers.size) {
            if (name.equals(headers[i] as String?, ignoreCase = true)) {
                headers.removeAt(i) // name
                headers.removeAt(i) // value
                // Stepping back two cancels the increment below, so the pair that shifted into
                // slot i is checked next.
                i -= 2
            }
            i += 2
        }
    }

    constructor() {
        headers = ArrayList(20)
    }
}
