/*
 * Lays out the tasbih body as one vertical column that scrolls with the caller's ScrollState: the
 * dhikr pager on top, then the counter screen, with fixed gaps between and after them. Every value
 * and callback is stored as given and forwarded unchanged to the activity's composables, so the
 * state itself stays with the caller.
 */
package app.tasbih.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sylalor.expert.feature.tasbih.TasbihActivity
import dhikr.Dhikr

/**
 * Scaffold body: scrollable column with the dhikr pager and the counter screen.
 */
class TasbihColumnContent(
    val index: Int,
    val count: Int,
    val scrollState: ScrollState,
    val activity: TasbihActivity,
    val text: List<Dhikr>,
    val onPrev: () -> Unit,
    val onNext: () -> Unit,
    val onSwipe: (Int) -> Unit,
    val onReset: (Int) -> Unit,
    val isRtl: Boolean,
    val isActive: Boolean,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(padding: PaddingValues) {
        // fillMaxSize comes before verticalScroll, so the column first takes the full available
        // size and its content then scrolls when it is taller than that.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(scrollState),
        ) {
            activity.DhikrPager(isRtl, Modifier.fillMaxWidth(), text, onSwipe)
            // 48 dp separates the pager from the counter, and the closing 32 dp leaves room below
            // the counter at the end of the scroll.
            Spacer(Modifier.height(48.dp))
            activity.Screen(
                isActive, index, count,
                onPrev,
                onNext, onReset,
            )
            Spacer(Modifier.height(32.dp))
        }
    }
}
