package app.tasbih.ui

import androidx.compose.runtime.Composable
import com.sylalor.expert.feature.tasbih.TasbihActivity
import dhikr.Dhikr
import pager.PagerScope

/**
 * Pager page body: shows the dhikr of the given page.
 */
class TasbihPagerContent(
    val text: List<Dhikr>,
    val activity: TasbihActivity,
    val isRtl: Boolean,
) : @Composable PagerScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        // The page indexes text directly, so the pager's page count must not exceed text.size.
        activity.DhikrText(isRtl, text[page])
    }
}
