/*
 * Renders a click callback through DefaultIconButton, making the same call for every kind value.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.util2.DefaultIconButton

class BodyContent(val content: () -> Unit, val flags: Int, val kind: Int) {
    @Composable
    fun render() {
        when (kind) {
            0 -> DefaultIconButton(content)
            else -> DefaultIconButton(content)
        }
    }
}
