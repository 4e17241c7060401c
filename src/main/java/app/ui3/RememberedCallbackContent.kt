/*
 * Renders a SearchField from a title, a subtitle and a string callback. Kind 0 hands over a
 * remembered wrapper, and other kinds pass the callback itself.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.util2.SearchField

class RememberedCallbackContent(
    val title: String,
    val subtitle: String,
    val onClick: (String) -> Unit,
    val flags: Int,
    val kind: Int,
) {
    @Composable
    fun render() {
        when (kind) {
            0 -> {
                // The wrapper keeps one identity across recompositions until onClick changes.
                val wrappedOnClick = remember(onClick) { { s: String -> onClick(s) } }
                SearchField(title, subtitle, wrappedOnClick)
            }
            else -> SearchField(title, subtitle, onClick)
        }
    }
}
