/*
 * Holds untyped state whose meaning depends on kind. As a composable, kind 0 draws a speaker row's
 * badge. Any other kind draws a centred title card from a TitledItem, showing the subtitle only
 * when unlocked is true. As a two-argument function, kinds 2 and 3 find the next delimiter in a
 * text. There, state is a CharArray for kind 2 or a list of strings for kind 3, and unlocked means
 * ignore case. Any other kind adds a coroutine context element to a context.
 */
package app.quran.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylalor.expert.R
import content.TitledItem
import app.ui3.AppTheme2
import kotlin.coroutines.CoroutineContext

class UnlockBadgeComposable(
    val state: Any?,
    val unlocked: Boolean,
    val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * This secondary constructor always builds the kind 0 badge for a speaker item.
     */
    constructor(unlocked: Boolean, state: SpeakerItem) : this(state, unlocked, 0)

    @Composable
    fun render() {
        when (kind) {
            0 -> {
                // An unlocked value of true wins with the check icon. Otherwise the premium_unlock
                // icon appears only when the item itself is not unlocked. When the item is
                // unlocked, nothing is drawn.
                if (unlocked) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_check_24px_green),
                        contentDescription = "",
                        tint = AppTheme2.getPrimaryColor(MaterialTheme.colors)
                    )
                } else if (!(state as SpeakerItem).unlocked) {
                    Icon(
                        painter = painterResource(id = R.drawable.premium_unlock),
                        contentDescription = "",
                        tint = AppTheme2.getOutlineColor(MaterialTheme.colors)
                    )
                }
            }
            else -> renderCard()
        }
    }

    @Composable
    private fun renderCard() {
        val item = state as TitledItem
        val showSubtitle = unlocked
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = item.title,
                color = AppTheme2.getPrimaryColor(MaterialTheme.colors),
                fontSize = 32.sp,
                textAlign = TextAlign.Center
            )
            if (showSubtitle) {
                // The 32 dp gap is added only together with the subtitle, so a card that shows
                // only the title has no trailing space.
                Spacer(modifier = Modifier.height(32.dp))
                Text(
                    text = item.subtitle,
                    color = AppTheme2.getSecondaryColor(MaterialTheme.colors),
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    // Next delimiter at or after startIndex as (index, length), or null when there is none
    fun findDelimiter(startIndex: Int, text: CharSequence): Pair<Int, Int>? {
        when (kind) {
            2 -> {
                val chars = state as CharArray
                // Every match is a single character, so the length is always 1, and a negative
                // start is treated as 0.
                val index = text.indexOfAny(chars, startIndex, unlocked)
                return if (index >= 0) index to 1 else null
            }
            else -> {
                val delimiters = state as List<String>
                val ignoreCase = unlocked
                val match: Pair<Int, String>? = run {
                    // Fast path: a single case-sensitive delimiter is found with a plain indexOf.
                    if (!ignoreCase && delimiters.size == 1) {
                        val delimiter = delimiters.single()
                        val index = text.indexOf(delimiter, startIndex)
                        return@run if (index >= 0) index to delimiter else null
                    }
                    // The scan starts at startIndex, raised to 0 if negative, and runs up to and
                    // including text.length, where only an empty delimiter can match.
                    val indices: IntProgression = (if (startIndex < 0) 0 else startIndex)..text.length
                    // Both branches run the same loop. The String branch only lets regionMatches
                    // resolve to its String overload.
                    if (text is String) {
                        for (index in indices) {
                            // At each position the first matching delimiter in list order wins.
                            // With delimiters "ab" then "a", the text "xab" gives index 1 and
                            // length 2; with "a" listed first it gives length 1.
                            val delimiter = delimiters.firstOrNull {
                                it.regionMatches(0, text, index, it.length, ignoreCase)
                            }
                            if (delimiter != null) {
                                return@run index to delimiter
                            }
                        }
                    } else {
                        for (index in indices) {
                            val delimiter = delimiters.firstOrNull {
                                it.regionMatches(0, text, index, it.length, ignoreCase)
                            }
                            if (delimiter != null) {
                                return@run index to delimiter
                            }
                        }
                    }
                    null
                }
                // Only the delimiter's length is kept: a match of "--" at index 4 becomes (4, 2).
                return if (match != null) match.first to match.second.length else null
            }
        }
    }

    /**
     * Kinds 2 and 3 need a CharSequence and a Number start index and return a Pair or null. Other
     * kinds need a CoroutineContext and an Element. For those kinds the result contains both, and
     * an element with the same key as one in the context replaces it.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            2, 3 -> {
                val text = first as CharSequence
                findDelimiter((second as Number).toInt(), text)
            }
            else -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
        }
    }
}
