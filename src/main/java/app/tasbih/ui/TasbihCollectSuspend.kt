package app.tasbih.ui

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import pager.PagerState

/**
 * Coroutine body that reports every page change of [pagerState] to [onPageChange].
 */
class TasbihCollectSuspend(
    val pagerState: PagerState,
    val onPageChange: (Int) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits the current page first, then only distinct changes. collect suspends
        // until the scope is cancelled.
        snapshotFlow { pagerState.currentPage }.collect { onPageChange(it) }
    }
}
