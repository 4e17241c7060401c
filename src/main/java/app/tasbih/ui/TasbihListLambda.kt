/*
 * Wraps one DhikrPager call in a zero-argument composable, so the pager can be composed again
 * later with exactly the arguments it was first given.
 */
package app.tasbih.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.sylalor.expert.feature.tasbih.TasbihActivity
import dhikr.Dhikr

/**
 * Runs [TasbihActivity.DhikrPager] again with the captured arguments.
 */
class TasbihListLambda(
    val activity: TasbihActivity,
    val isRtl: Boolean,
    val modifier: Modifier,
    val text: List<Dhikr>,
    val onSwipe: (Int) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        activity.DhikrPager(isRtl, modifier, text, onSwipe)
    }
}
