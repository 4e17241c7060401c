/*
 * Holds an enabled state and a composable body, and passes both to TitledDialogContent when
 * rendered.
 */
package app.ui3

import androidx.compose.runtime.Composable

class ForwardContent(val enabled: Boolean, val content: @Composable () -> Unit, val flags: Int, val extraFlags: Int) {
    @Composable
    fun render() {
        TitledDialogContent(enabled, content)
    }
}
