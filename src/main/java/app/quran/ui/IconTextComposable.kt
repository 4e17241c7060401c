/*
 * Draws one of three visuals chosen by kind. Kind 0 shows the drawable resId as a 40 dp image.
 * Kind 1 shows the same drawable as an icon tinted with the theme's primary color. Any other kind
 * ignores resId and draws GoldDividerBackground instead.
 */
package app.quran.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import unlock.GoldDividerBackground

class IconTextComposable(
    private val resId : Int,
    private val kind : Int) {
    @Composable
    fun render() {
        when (kind) {
            0 -> {
                Image(
                    painter = painterResource(id = resId),
                    contentDescription = "",
                    modifier = Modifier.size(40.dp)
                )
            }
            1 -> {
                Icon(
                    painter = painterResource(id = resId),
                    contentDescription = "",
                    tint = MaterialTheme.colors.primary
                )
            }
            else -> {
                // Every kind other than 0 and 1 ends here, so an unexpected kind still draws the
                // divider background.
                GoldDividerBackground()
            }
        }

    }
}
