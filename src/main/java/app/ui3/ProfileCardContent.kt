/*
 * Lays out a card with a header row, a divider and a padded body, either bare (kind 0) or inside a
 * rounded AppContainer (any other kind). The wrapped case builds a fresh kind 0 instance from the
 * same fields and renders it, so both variants share one layout.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util2.SectionDivider
import app.widget.AppContainer

class ProfileCardContent(
    val header: @Composable () -> Unit,
    val flags: Int,
    val title: String,
    val body: @Composable () -> Unit,
    val kind: Int,
) {
    @Composable
    fun render() {
        when (kind) {
            0 -> {
                Column {
                    // Header and title sit side by side, 16dp apart and centred vertically, inside
                    // 24dp of horizontal and 12dp of vertical padding.
                    Row(
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        header()
                        Text(title, style = TextStyle(fontSize = 22.sp, fontWeight = z1.m_2.h))
                    }
                    SectionDivider()
                    Box(Modifier.padding(24.dp)) {
                        body()
                    }
                }
            }
            // Wraps the kind 0 layout in a rounded container
            else -> AppContainer(Modifier.padding(horizontal = 24.dp), RoundedCornerShape(16.dp)) {
                // Forcing kind 0 here stops the wrapping from recursing, since any other value
                // would nest containers again without end.
                ProfileCardContent(header, flags, title, body, 0).render()
            }
        }
    }
}
