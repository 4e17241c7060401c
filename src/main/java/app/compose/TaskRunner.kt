/*
 * Adapts an optional action into a no-argument function, and kind decides what the caller gets
 * back. The action's own result may be returned as is, replaced by true or dropped. Kind 6 must
 * return a File whose name passes the preferences_pb check. Negative kinds and kinds above 14 read
 * the result as a list, and a peer-verification failure is turned into an empty list.
 */
package app.compose

import java.io.File

import javax.net.ssl.SSLPeerUnverifiedException

class TaskRunner(
    val action: (() -> Any?)?,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        2 -> action!!()
        4 -> action!!()
        5 -> action!!()
        0 -> executeBoolean()
        3 -> executeBoolean()
        1 -> executeBoolean()
        6 -> {
            val file = action!!() as File
            // If tj.k_2.f2 of the name isn't preferences_pb, check throws IllegalStateException
            // carrying this message.
            check(tj.k_2.f2(file.name, "") == "preferences_pb") {
                "File extension for file: $file does not match required extension for Preferences file: ${"preferences_pb"}"
            }
            file
        }
        7 -> executeUnit()
        8 -> executeUnit()
        9 -> executeUnit()
        10 -> executeUnit()
        11 -> executeUnit()
        12 -> executeUnit()
        13 -> executeUnit()
        14 -> executeUnit()
        else -> try {
            action!!() as List<*>?
        } catch (x: SSLPeerUnverifiedException) {
            emptyList<Any>()
        }
    }

    fun executeBoolean(): Boolean { action!!(); return true }

    fun executeUnit() {
        when (kind) {
            7, 8, 9, 10, 11, 12, 13 -> action!!()
            // the remaining kind tolerates a missing action
            else -> action?.invoke()
        }
    }
}
