/*
 * Picks one of two Material palettes that share a primary colour and white text on it. It also
 * adds derived colours that screens read from MaterialTheme.colors; some of these follow isLight
 * or onSurface.
 */
package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The app's Compose theme: teal primary on light or dark colours, as app/ui3/AppTheme2 builds them.
private val primary = Color(0xFF008577)
/**
 * An alpha of 0xB2 makes this variant about 70% opaque.
 */
private val primaryVariant = Color(0xB200574B)

private val lightPalette = lightColors(
    primary = primary,
    primaryVariant = primaryVariant,
    secondary = primary,
    onPrimary = Color.White,
    onSecondary = Color.White
)

/**
 * Only the dark palette sets secondaryVariant to primary; the light palette keeps the library
 * default.
 */
private val darkPalette = darkColors(
    primary = primary,
    primaryVariant = primaryVariant,
    secondary = primary,
    secondaryVariant = primary,
    onPrimary = Color.White,
    onSecondary = Color.White
)

@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // darkTheme follows the system setting unless the caller passes it.
    MaterialTheme(colors = if (darkTheme) darkPalette else lightPalette, content = content)
}

val Colors.accent: Color get() = if (isLight) Color.Black else Color.White
val Colors.textSecondary: Color get() = onSurface.copy(alpha = 0.6f)
/**
 * In dark mode a card is onSurface at 8% alpha, a faint tint over the dark surface.
 */
val Colors.cardBackground: Color get() = if (isLight) Color(0xFFF7F7F7) else onSurface.copy(alpha = 0.08f)
val Colors.numberBackground: Color get() = primary
val Colors.iconTint: Color get() = onSurface.copy(alpha = 0.6f)
val Colors.checkIconColor: Color get() = primary
val Colors.planBorderColor: Color get() = Color(0xFFD99F1D)
