package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import java.util.Locale

/**
 * Button label content. Kind 0 shows the text as is, other kinds show it upper-cased.
 */
class ButtonLabelLambda(
    val text: String,
    val kind: Int,
) {
    @Composable
    fun renderLabel(scope: RowScope) {
        // Every kind other than 0 renders upper-case. Locale.ROOT keeps the casing independent of
        // the device locale.
        when (kind) {
            0 -> {
                Text(text = text)
            }
            1 -> {
                val uppercase = text.uppercase(Locale.ROOT)
                Text(text = uppercase)
            }
            else -> {
                val uppercase = text.uppercase(Locale.ROOT)
                Text(text = uppercase)
            }
        }
    }
}
