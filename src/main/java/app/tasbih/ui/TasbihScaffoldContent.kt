/*
 * Builds the tasbih screen's Scaffold, with a content slot of kind 0 as its top bar and, as its
 * body, a column holding the pager and the counter.
 */
package app.tasbih.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.sylalor.expert.feature.tasbih.TasbihActivity
import dhikr.Dhikr

/**
 * Scaffold of the tasbih screen with its top bar and body.
 */
class TasbihScaffoldContent(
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
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Every constructor value goes unchanged into the body, in the column's own parameter
        // order, while the top bar needs only the activity.
        Scaffold(
            topBar = TasbihContentSlot(
                activity, 0,
            ),
            content = TasbihColumnContent(
                index, count, scrollState,
                activity, text,
                onPrev, onNext,
                onSwipe, onReset,
                isRtl, isActive,
            ),
        )
    }
}
