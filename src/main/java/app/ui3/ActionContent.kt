/*
 * Packs the arguments for one of three composable calls into a single object, then dispatches on
 * kind when render runs. The untyped content and label fields hold either a callback and text or
 * an alignment and a Box body, so the public constructors decide which shapes go with which kind.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.prayer.util.PrimaryActionButton
import app.prayer.util.SecondaryActionButton

// Kinds 0 and 1 hold a click callback in content and a text in label;
// kind 2 holds a Box alignment in content and the Box body in label.
class ActionContent private constructor(
    val kind: Int,
    val content: Any,
    val style: Modifier,
    val enabled: Boolean,
    val label: Any,
    val flags: Int,
    val extraFlags: Int,
) {
    /**
     * Lets the caller pick kind. Only 0 and 1 match this shape, because any other value sends
     * render down the branch that casts the callback to Alignment.
     */
    constructor(
        content: () -> Unit,
        style: Modifier,
        enabled: Boolean,
        label: String,
        flags: Int,
        extraFlags: Int,
        kind: Int,
    ) : this(kind, content, style, enabled, label, flags, extraFlags)

    /**
     * Always sets kind 2, so render takes the Box branch.
     */
    constructor(
        style: Modifier,
        alignment: Alignment,
        enabled: Boolean,
        label: @Composable BoxScope.() -> Unit,
        flags: Int,
        extraFlags: Int,
    ) : this(2, alignment, style, enabled, label, flags, extraFlags)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun render() {
        when (kind) {
            0 -> PrimaryActionButton(content as () -> Unit, style, enabled, label as String)
            1 -> SecondaryActionButton(content as () -> Unit, style, enabled, label as String)
            else -> Box(style, content as Alignment, enabled, label as @Composable BoxScope.() -> Unit)
        }
    }
}
