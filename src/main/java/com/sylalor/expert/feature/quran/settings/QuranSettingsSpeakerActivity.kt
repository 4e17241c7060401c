/*
 * Shows the Quran reciters with their unlock state and lets the user pick one. The activity builds
 * its view model through a factory fed from the application's analytics, player manager and unlock
 * repository. It registers the view model as a lifecycle observer, so the model logs the screen
 * and refreshes the list while resumed. The Compose list is drawn from the model's speakers and
 * currentSpeaker state. Picking an unlocked row hands the speaker to the model, which emits on
 * uiEvents, and the activity answers that by finishing.
 */
package com.sylalor.expert.feature.quran.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ListItem
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sylalor.expert.R
import quran.model.Speaker
import app.quran.ui.QuranSettingsSpeakerItem
import app.quran.view.getImamDrawableId
import app.analytics.Analytics
import app.quran.ui.QuranSettingsSpeakerViewModelFactory
import com.sylalor.expert.app.MuslimApp
import toolbar.SearchBarWithNavigation

class QuranSettingsSpeakerActivity : ComponentActivity() {

    /**
     * Created lazily on first access; the factory casts application to MuslimApp, and that cast
     * throws if the application object is of another class.
     */
    val viewModel: QuranSettingsSpeakerViewModel by viewModels {
        QuranSettingsSpeakerViewModelFactory(Analytics, (application as MuslimApp).playerManager, (application as MuslimApp).unlockRepository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Register the view model for lifecycle callbacks and observe events
        lifecycle.addObserver(viewModel)
        // uiEvents carries no data, so any emission closes the screen; selectSpeaker emits only
        // after the choice has been applied and saved, so a successful pick ends the activity.
        viewModel.uiEvents.observe(this) { finish() }

        // Set up Compose UI
        setContent {
            // Reading the state inside setContent makes this content recompose when currentSpeaker
            // or speakers change; while currentSpeaker is null nothing is drawn at all.
            val currentSpeaker = viewModel.currentSpeaker.value
            if (currentSpeaker != null) {
                // A tap on an unlocked row applies and saves that speaker; a locked row does nothing.
                renderSpeakerList(viewModel.speakers.value, currentSpeaker) { item ->
                    if (item.isUnlocked) viewModel.selectSpeaker(item.speaker)
                }
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the addObserver call in onCreate, so the model stops receiving callbacks from
        // this destroyed instance.
        lifecycle.removeObserver(viewModel)
        super.onDestroy()
    }

    // --- UI Composables ---

    @Composable
    fun renderSpeakerList(
        items: List<QuranSettingsSpeakerItem>,
        selectedSpeaker: Speaker,
        onItemClick: (QuranSettingsSpeakerItem) -> Unit
    ) {
        Scaffold(
            topBar = { renderTitleBar() }
        ) { padding ->
            LazyColumn(contentPadding = padding) {
                // One row per item, in the order of the speakers list. The radio mark goes to the
                // row whose speaker equals the current one; since the list comes from the Speaker
                // enum values, at most one row is marked.
                items(items) { item ->
                    renderSpeakerItem(
                        modifier = Modifier.clickable { onItemClick(item) },
                        item = item,
                        isSelected = item.speaker == selectedSpeaker
                    )
                }
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun renderSpeakerItem(
        modifier: Modifier,
        item: QuranSettingsSpeakerItem,
        isSelected: Boolean
    ) {
        val speaker = item.speaker
        // Speaker icon
        val iconRes = speaker.getImamDrawableId(this@QuranSettingsSpeakerActivity)
        // The radio button has a null onClick, so taps fall through to the row's clickable
        // modifier; for locked items it is shown disabled.
        ListItem(
            modifier = modifier.padding(vertical = 4.dp),
            icon = {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            },
            // Selection indicator
            trailing = {
                RadioButton(
                    selected = isSelected,
                    onClick = null,
                    enabled = item.isUnlocked
                )
            }
        ) {
            Text(text = speaker.name)
        }
    }

    @Composable
    fun renderTitleBar() {
        // Back finishes the screen without touching the saved speaker.
        SearchBarWithNavigation(
            text = stringResource(R.string.quran_recitations),
            onBackClick = {
                finish()
            }
        )
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, QuranSettingsSpeakerActivity::class.java)
    }
}
