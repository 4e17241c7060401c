/*
 * Renders the stored string as a material Text, making the same call whatever kind holds.
 */
package app.ui3

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class LabelText(val text: String, val flags: Int, val kind: Int) {
    @Composable
    fun render() {
        when (kind) {
            0 -> Text(text)
            else -> Text(text)
        }
    }
}
