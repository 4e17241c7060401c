/*
 * Turns a string resource with HTML-style markup into a Compose AnnotatedString, keeping bold and
 * italic at the same character ranges.
 */
package resources

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * A string resource with its <b> and <i> styling kept, as an AnnotatedString.
 */
@Composable
fun annotatedStringResource(@StringRes id: Int): AnnotatedString {
    // getText, unlike getString, keeps the resource's style spans; a resource without markup comes
    // back unstyled and gets no styles.
    val text = LocalContext.current.resources.getText(id)
    return buildAnnotatedString {
        append(text.toString())
        if (text is Spanned) {
            for (span in text.getSpans(0, text.length, StyleSpan::class.java)) {
                // Only plain bold and italic are carried over; a bold-italic StyleSpan
                // (Typeface.BOLD_ITALIC) falls to the else branch and is skipped, and other span
                // types are never fetched.
                val style = when (span.style) {
                    Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                    Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                    else -> continue
                }
                addStyle(style, text.getSpanStart(span), text.getSpanEnd(span))
            }
        }
    }
}
