package app.ui2

import androidx.compose.ui.unit.Dp
import motion.animateToSpec

// Suspend body: animates the state with the captured values, then calls onFinished if set.
class AnimateValueLambda(
    val animatable: AnimatedValueState,
    val startValue: Dp,
    val targetValue: Dp,
    val velocity: Dp,
    val onFinished: (() -> Unit)?
) {
    /**
     * onFinished runs only after animateToSpec returns normally; if it throws, as on cancellation,
     * onFinished is skipped.
     */
    suspend fun invoke() {
        val spec = DpAnimationSpec(startValue, targetValue, velocity)
        animateToSpec(animatable, spec)
        onFinished?.invoke()
    }
}
