/*
 * Holds the arguments of one Screen call, so the counter screen can be composed again as a
 * no-argument composable with the same state and callbacks.
 */
package app.tasbih.ui

import androidx.compose.runtime.Composable
import com.sylalor.expert.feature.tasbih.TasbihActivity

/**
 * Runs [TasbihActivity.Screen] again with the captured arguments.
 */
class TasbihStateLambda(
    val activity: TasbihActivity,
    val isActive: Boolean,
    val index: Int,
    val count: Int,
    val onPrev: () -> Unit,
    val onNext: () -> Unit,
    val onReset: (Int) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        activity.Screen(
            isActive, index, count,
            onPrev,
            onNext, onReset,
        )
    }
}
