/*
 * Chooses by kind which part of the tasbih screen to compose, and the scaffold builds one with
 * kind 0 for its top bar.
 */
package app.tasbih.ui

import androidx.compose.runtime.Composable
import com.sylalor.expert.feature.tasbih.TasbihActivity
import util.AppUtils

/**
 * Composable slot of the tasbih screen: [kind] 0 draws the top bar, any other value the screen content.
 */
class TasbihContentSlot(
    val activity: TasbihActivity,
    val kind: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        render()
    }

    @Composable
    private fun render() {
        when (kind) {
            0 -> activity.TopBar()
            else -> {
                // Layout direction is read from the activity on each composition and handed to
                // Content as its first argument.
                val isRtl = AppUtils.isRtl(activity)
                // The four trailing callbacks are new lambda objects built on every composition,
                // each bound to the activity and a numeric selector.
                activity.Content(
                    isRtl,
                    activity.viewModel.active.value,
                    activity.viewModel.dhikrs.value,
                    activity.viewModel.page.value,
                    activity.viewModel.tasbih.value.count,
                    TasbihSelectionLambda(activity, 0),
                    TasbihActionLambda(activity, 1),
                    TasbihActionLambda(activity, 2),
                    TasbihSelectionLambda(activity, 1),
                )
            }
        }
    }
}
