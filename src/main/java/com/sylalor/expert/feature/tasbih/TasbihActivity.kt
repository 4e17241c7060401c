/*
 * Shows a tasbih counter screen: a swipeable pager of dhikr texts above a row with a sound toggle,
 * a tappable count-over-target display and a button that cycles the target. The activity reads
 * every value from the view model's Compose state inside setContent, so each write to that state
 * recomposes the screen. The composables hold no data of their own and send user events back
 * through lambdas that write the same state. Registering the view model as a lifecycle observer
 * makes it log the screen and start loading dhikrs; until that list arrives the pager is empty and
 * the counter ignores taps.
 */
package com.sylalor.expert.feature.tasbih

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.sylalor.expert.R
import model.CounterLimit
import dhikr.Dhikr
import theme.AppTheme
import theme.accent
import theme.cardBackground
import theme.textSecondary
import toolbar.SearchBarWithNavigation

class TasbihActivity : ComponentActivity() {

    /**
     * Created through TasbihViewModelFactory with this activity; the instance is retained across
     * configuration changes, so a recreated activity gets the same counter, limit and dhikrs.
     */
    private val viewModel by viewModels<TasbihViewModel> { TasbihViewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Track Tasbih Screen With Analytics
        lifecycle.addObserver(viewModel)

        setContent {
            // Because the state values are read inside this content lambda, changing any of them
            // recomposes Screen with fresh arguments. The limit handler moves to the next
            // CounterLimit by ordinal, and the modulo wraps the last constant back to the first.
            // Incrementing does not compare the count with the target, so the count can go past
            // it.
            Screen(
                soundEnabled = viewModel._soundEnabled.value,
                enabled = viewModel._dhikrs.value.isNotEmpty(),
                dhikrs = viewModel._dhikrs.value,
                count = viewModel._counter.value,
                // Limits are named after their value, e.g. _33
                target = viewModel._counterLimit.value.name.drop(1).toInt(),
                onPageChanged = { viewModel._pageIndex = it },
                onIncrementClick = { viewModel._counter.value += 1 },
                onCounterLimitClick = {
                    val limits = CounterLimit.values()
                    viewModel._counterLimit.value = limits[(viewModel._counterLimit.value.ordinal + 1) % limits.size]
                },
                onSoundClick = { viewModel._soundEnabled.value = it }
            )
        }
    }

    override fun onDestroy() {
        // Unregisters the view model from this activity instance's lifecycle; the view model
        // outlives the activity, and a recreated activity adds it again, which reruns its logging
        // and loading.
        lifecycle.removeObserver(viewModel)
        super.onDestroy()
    }

    /**
     * Everything shown arrives as arguments and every interaction leaves through the callbacks, so
     * the only state held here is the scroll position.
     */
    @Composable
    private fun Screen(
        soundEnabled: Boolean,
        enabled: Boolean,
        dhikrs: List<Dhikr>,
        count: Int,
        target: Int,
        onPageChanged: (Int) -> Unit,
        onIncrementClick: () -> Unit,
        onCounterLimitClick: () -> Unit,
        onSoundClick: (Boolean) -> Unit
    ) {
        val scrollState = rememberScrollState()

        AppTheme {
            // The scaffold's inner padding is applied to the column so the content starts below
            // the top bar.
            Scaffold(
                topBar = { TopBar() }
            ) { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .verticalScroll(scrollState)
                ) {
                    DhikrPager(
                        enabled = enabled,
                        modifier = Modifier.fillMaxWidth(),
                        dhikrs = dhikrs,
                        onPageChanged = onPageChanged
                    )

                    Controls(
                        enabled = enabled,
                        soundEnabled = soundEnabled,
                        count = count,
                        target = target,
                        onIncrementClick = onIncrementClick,
                        onCounterLimitClick = onCounterLimitClick,
                        onSoundClick = onSoundClick
                    )
                }
            }
        }
    }

    @Composable
    private fun TopBar() {
        // The navigation action closes the activity.
        SearchBarWithNavigation(stringResource(R.string.tasbih_title), { finish() })
    }

    @Composable
    private fun Controls(
        enabled: Boolean,
        soundEnabled: Boolean,
        count: Int,
        target: Int,
        onIncrementClick: () -> Unit,
        onCounterLimitClick: () -> Unit,
        onSoundClick: (Boolean) -> Unit,
    ) {
        // SpaceBetween puts the sound toggle at the start, the counter in the middle and the limit
        // button at the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SoundToggle(
                soundEnabled = soundEnabled,
                onClick = onSoundClick
            )

            CounterDisplay(
                enabled = enabled,
                count = count,
                target = target,
                onIncrementClick = onIncrementClick
            )

            CounterLimitButton(
                target = target,
                onCounterLimitClick = onCounterLimitClick
            )
        }
    }

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    private fun DhikrPager(
        enabled: Boolean,
        modifier: Modifier,
        dhikrs: List<Dhikr>,
        onPageChanged: (Int) -> Unit
    ) {
        // Starts on page 0, which matches the view model's initial page index.
        val pagerState = rememberPagerState()

        // Keyed on the pager state, so the collector starts once and is not restarted on
        // recomposition. snapshotFlow emits the current page at start and then each time it
        // changes to a different value, reporting it through onPageChanged.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect { onPageChanged(it) }
        }

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center
        ) {
            // One page per dhikr; with an empty list there are no pages to show.
            HorizontalPager(
                count = dhikrs.size,
                modifier = Modifier.fillMaxWidth(0.75f),
                state = pagerState,
                itemSpacing = 16.dp,
                contentPadding = PaddingValues(horizontal = 32.dp)
            ) { page ->
                DhikrText(
                    enabled = enabled,
                    dhikr = dhikrs[page]
                )
            }

            HorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(16.dp)
            )
        }
    }

    @Composable
    private fun DhikrText(
        enabled: Boolean,
        dhikr: Dhikr
    ) {
        Card(
            shape = RoundedCornerShape(16),
            backgroundColor = MaterialTheme.colors.cardBackground
        ) {
            Text(
                text = if (enabled) dhikr.content else stringResource(R.string.tasbih_loading_dhikrs)
            )
        }
    }

    @Composable
    private fun CounterDisplay(
        enabled: Boolean,
        count: Int,
        target: Int,
        onIncrementClick: () -> Unit
    ) {
        // Fixed 150dp square; taps increment only while enabled, which Screen ties to the dhikr
        // list being non-empty.
        Box(
            modifier = Modifier
                .width(150.dp)
                .height(150.dp)
                .clickable(enabled = enabled, onClick = onIncrementClick),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.tasbih_counter_background),
                contentDescription = null,
                modifier = Modifier.matchParentSize()
            )

            // Example: count 12 and target 33 give the text 12/33, with 12 in the accent colour
            // and /33 in the secondary colour.
            Text(
                text = buildAnnotatedString {
                    append(count.toString())
                    // length is read after appending the count, so the accent covers exactly its
                    // digits.
                    addStyle(SpanStyle(color = MaterialTheme.colors.accent), 0, length)
                    // The pushed style stays open to the end of the builder, so it applies to the
                    // whole /target suffix.
                    pushStyle(SpanStyle(color = MaterialTheme.colors.textSecondary))
                    append("/$target")
                },
                fontSize = 32.sp,
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.Black
            )
        }

    }

    @Composable
    private fun CounterLimitButton(
        target: Int,
        onCounterLimitClick: () -> Unit,
    ) {
        // Shows the current target; each click advances to the next limit through the handler set
        // in onCreate.
        Button(
            onClick = onCounterLimitClick,
            modifier = Modifier.size(56.dp),
            shape = CircleShape,
            border = BorderStroke(1.dp, MaterialTheme.colors.accent),
            contentPadding = PaddingValues(0.dp)
        ) {
            Text(target.toString())
        }
    }

    @Composable
    private fun SoundToggle(
        soundEnabled: Boolean,
        onClick: (Boolean) -> Unit
    ) {
        // Passes the inverted flag up instead of flipping it locally; the icon changes only once
        // the caller writes the new value back into state.
        FloatingActionButton(
            onClick = { onClick(soundEnabled.not()) },
            modifier = Modifier.offset(0.dp)
        ) {
            Icon(
                painter = painterResource(if (soundEnabled) R.drawable.tasbih_counter_background else R.drawable.tasbih_settings),
                contentDescription = "Volume",
                modifier = Modifier.size(24.dp)
            )
        }
    }

    companion object {
        /**
         * Builds the explicit intent that callers use to start this screen; it carries no extras.
         */
        fun newIntent(context: Context) = Intent(context, TasbihActivity::class.java)
    }
}
