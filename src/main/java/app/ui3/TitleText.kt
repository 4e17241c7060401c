/*
 * Draws an Icon whose painter loads the drawable resource id held in kind.
 */
package app.ui3

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

class TitleText(val kind: Int, flags: Int) {
    @Composable
    fun render() {
        Icon(painterResource(kind), contentDescription = "")
    }
}
