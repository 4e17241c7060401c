/*
 * Binds the search activity's view model to showSearchScreen inside AppTheme, reading its current
 * state values on each composition. The callbacks turn user actions into view model updates and
 * activity calls: back finishes with a transition, and a result tap returns the chosen ids to the
 * caller.
 */
package app.quran

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import com.sylalor.expert.feature.quran.search.QuranSearchActivity
import theme.AppTheme

@Composable
fun SearchScreenContent(activity: QuranSearchActivity) {
    AppTheme {
        val viewModel = activity.viewModel
        // A query edit goes into queryState first, so the field shows it, and is then pushed to
        // queryInput. A result tap notifies the view model, returns the ids under the extra
        // quran_ids with RESULT_OK, and finishes the activity.
        showSearchScreen(
            quran = viewModel.quranData,
            showTranslation = viewModel.settingState.value,
            hasResults = viewModel.visibilityState.value,
            query = viewModel.queryState.value,
            results = viewModel.results.value,
            onNavigationClick = { activity.finishAfterTransition() },
            onQueryChanged = { queryState ->
                activity.viewModel.queryState.value = queryState
                activity.viewModel.queryInput.accept(queryState)
            },
            onResultClick = { quranIds ->
                activity.viewModel.onResultClick(quranIds)
                activity.setResult(
                    Activity.RESULT_OK, Intent().putExtras(
                        bundleOf(
                            Pair("quran_ids", quranIds)
                        )
                    )
                )
                activity.finish()
            }
        )
    }
}
