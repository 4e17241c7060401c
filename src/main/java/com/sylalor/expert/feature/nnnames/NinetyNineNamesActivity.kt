/*
 * Shows the entries of a list of Stuff as a scrolling list under a search-style top bar with a
 * back button, and shares an entry's Arabic name when the user taps it. The list comes from
 * NinetyNineNamesViewModel.state and is handed to Content when setContent runs in onCreate.
 * Content builds one StuffItem per entry, and StuffItem uses NameNumber for the numbered badge.
 * The view model is passed to ViewModelBinder.bind in onCreate and to ViewModelBinder.unbind in
 * onDestroy, so each activity instance makes one bind and one matching unbind.
 */
package com.sylalor.expert.feature.nnnames

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sylalor.expert.R
import model.Stuff
import theme.numberBackground
import toolbar.SearchBarWithNavigation

class NinetyNineNamesActivity : ComponentActivity() {

    /**
     * The view model is built lazily through vmFactory and reused for this activity instance; its
     * first access is the bind call in onCreate.
     */
    val viewModel by viewModels<NinetyNineNamesViewModel> { vmFactory }

    companion object {
        /**
         * Other screens should start this activity with this intent rather than building their
         * own.
         */
        fun newIntent(context: Context) = Intent(context, NinetyNineNamesActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind must come before setContent, which reads viewModel.state, and must stay paired with
        // the unbind in onDestroy.
        ViewModelBinder.bind(viewModel)
        setContent {
            Content(
                items = viewModel.state,
                onShareClick = ::onShareClick,
            )
        }
    }

    override fun onDestroy() {
        // Unbind runs before super.onDestroy so it uses the same instance that was bound in
        // onCreate.
        ViewModelBinder.unbind(viewModel)
        super.onDestroy()
    }

    @Composable
    fun StuffItem(
        item: Stuff,
        onShareClick: (name: String) -> Unit,
    ) {
        // The whole item, divider included, is the tap target, and tapping it shares only the
        // Arabic name, not the transcription or meaning.
        Column(
            modifier = Modifier.clickable { onShareClick.invoke(item.arabicName) },
        ) {
            Divider()

            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                // Arabic name, number and transcription in one row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both side texts use weight(1f), so they split the width left beside the
                    // badge equally. The Arabic name is end-aligned toward the badge and the
                    // transcription is start-aligned away from it.
                    Text(
                        text = item.arabicName,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 12.dp),
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.body2,
                    )

                    NameNumber(number = item.number)

                    Text(
                        text = item.transcription,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 12.dp),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.body2,
                    )
                }

                // Meaning (if exists)
                val meaning = item.meaning
                // The spacer is added only with the meaning, so entries without a meaning end
                // right after the row.
                if (meaning != null) {
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = meaning,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body2,
                    )
                }
            }
        }
    }

    @Composable
    fun NameNumber(
        number: Int,
    ) {
        // The number is drawn in white on a circle tinted with the theme's numberBackground color.
        Box(
            modifier = Modifier
                .size(32.dp)
                .wrapContentSize()
                .background(color = MaterialTheme.colors.numberBackground, shape = CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = number.toString(),
                color = Color.White,
            )
        }
    }

    @Composable
    fun Content(
        items: List<Stuff>,
        onShareClick: (name: String) -> Unit,
    ) {
        Scaffold(
            topBar = { TopAppBar() },
        ) { padding ->
            LazyColumn(contentPadding = padding) {
                // Entries are laid out in list order with no keys, so items are tracked by
                // position.
                items(items) { item ->
                    StuffItem(
                        item = item,
                        onShareClick = onShareClick,
                    )
                }
            }
        }
    }

    @Composable
    fun TopAppBar() {
        SearchBarWithNavigation(
            text = stringResource(R.string.ninetyninenames_title),
            onBackClick = ::onBackClick,
        )
    }

    private fun onShareClick(value: String) {
        // The activity is passed as the context for sharing the tapped name.
        Sharing.share(this, value)
    }

    private fun onBackClick() {
        // Back closes only this activity.
        finish()
    }
}
