/*
 * Captures the index, count and tap callback of one CounterDisplay call, letting that display be
 * composed again with identical values through a zero-argument composable.
 */
package app.tasbih.ui

import androidx.compose.runtime.Composable
import com.sylalor.expert.feature.tasbih.TasbihActivity

/**
 * Runs [TasbihActivity.CounterDisplay] again with the captured arguments.
 */
class TasbihUpdateLambda(
    val activity: TasbihActivity,
    val index: Int,
    val count: Int,
    val onTap: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        activity.CounterDisplay(index, count, onTap)
    }
}
