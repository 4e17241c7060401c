/*
 * Lays out one list row: an optional leading icon in a padded box, a weighted middle column of
 * labels placed at fixed offsets, and optional trailing content. Each size comes from a Float
 * constant in ListItem, turned into Dp with .dp where it is used. The row is at least MinHeight
 * tall and centres its children vertically.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import baseline.OffsetBox
import baseline.OffsetsColumn

object ListItem {
    /**
     * Each constant is a plain Float in dp units, so every use needs .dp to become a Dp.
     */
    const val MinHeight: Float = 88f // 88dp
    const val IconSize: Float = 40f // 40dp
    const val HorizontalPadding: Float = 16f // 16dp
    const val VerticalPadding: Float = 16f // 16dp
    const val TextTopPadding: Float = 16f // 16dp
    const val ContentTopPadding: Float = 16f // 16dp
    const val LeadingIconSize: Float = 28f // 28dp
    const val TextSpacing: Float = 20f // 20dp
    const val IconTextSpacing: Float = 20f // 20dp
    const val LabelPadding: Float = 16f // 16dp
    const val LabelBottomPadding: Float = 16f // 16dp

    @Composable
    fun ListItemContent(
        modifier: Modifier = Modifier,
        leadingIcon: (@Composable () -> Unit)?,
        text: @Composable () -> Unit,
        secondaryText: @Composable () -> Unit,
        overlineText: (@Composable () -> Unit)?,
        trailing: (@Composable () -> Unit)?
    ) {
        // heightIn sets only a minimum of 88dp, so taller labels make the row grow.
        Row(
            modifier = modifier.heightIn(min = MinHeight.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leading icon
            if (leadingIcon != null) {
                // The icon box is at least 16 + 40 = 56dp on both axes, with 16dp of padding at
                // start, top and bottom.
                Box(
                    modifier = Modifier
                        .sizeIn(
                            minWidth = (HorizontalPadding + IconSize).dp,
                            minHeight = (HorizontalPadding + IconSize).dp
                        )
                        .padding(
                            start = HorizontalPadding.dp,
                            top = VerticalPadding.dp,
                            bottom = VerticalPadding.dp
                        )
                ) {
                    leadingIcon()
                }
            }

            // Labels, placed at the given offsets
            OffsetsColumn(
                listOf(LeadingIconSize.dp, TextSpacing.dp, IconTextSpacing.dp),
                Modifier
                    .weight(1f)
                    .padding(start = TextTopPadding.dp, end = ContentTopPadding.dp)
            ) {
                // A null overline emits nothing here, so text becomes the first child of the
                // column.
                overlineText?.invoke()
                text()
                secondaryText()
            }

            // Trailing content
            if (trailing != null) {
                // The trailing offset is 28 - 16 = 12dp, with 16dp of padding at the top and end.
                OffsetBox(
                    (LeadingIconSize - LabelPadding).dp,
                    Modifier.padding(top = LabelPadding.dp, end = LabelBottomPadding.dp),
                    trailing
                )
            }
        }
    }
}
