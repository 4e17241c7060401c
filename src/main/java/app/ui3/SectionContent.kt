/*
 * Picks a counted ClickableActionButton or a DefaultIconButton, depending on which constructor
 * built the object.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.util2.ClickableActionButton
import app.util2.DefaultIconButton

class SectionContent private constructor(
    val kind: Int,
    val count: Int,
    val content: () -> Unit,
    val flags: Int,
) {
    /**
     * Putting count first selects kind 0, the counted button.
     */
    constructor(count: Int, content: () -> Unit, flags: Int) : this(0, count, content, flags)

    /**
     * Putting the callback first selects kind 1, whose render path does not read count.
     */
    constructor(content: () -> Unit, count: Int, flags: Int) : this(1, count, content, flags)

    @Composable
    fun render() {
        when (kind) {
            0 -> ClickableActionButton(count, content)
            else -> DefaultIconButton(content)
        }
    }
}
