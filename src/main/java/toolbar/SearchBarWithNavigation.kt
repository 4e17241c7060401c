/*
 * Lays out a Material TopAppBar. The navigation slot always holds a back arrow that calls
 * onBackClick. The actions slot holds one icon button, and only when both the icon and onAction
 * are given; passing only one of them shows nothing.
 */
package toolbar

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.sylalor.expert.R

/**
 * The app's top bar: a back button, the title, and an optional action icon at the end.
 */
@Composable
fun SearchBarWithNavigation(
    text: String,
    onBackClick: () -> Unit,
    @DrawableRes icon: Int? = null,
    onAction: (() -> Unit)? = null
) {
    TopAppBar(
        title = { Text(text) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // These icons have no content description, so screen readers get no label for the
                // buttons.
                Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null)
            }
        },
        actions = {
            if (icon != null && onAction != null) {
                IconButton(onClick = onAction) {
                    Icon(painterResource(icon), contentDescription = null)
                }
            }
        }
    )
}
