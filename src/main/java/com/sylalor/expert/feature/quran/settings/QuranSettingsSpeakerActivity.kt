package com.sylalor.expert.feature.quran.settings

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
import recitation.getImamDrawableId
import toolbar.SearchBarWithNavigation

class QuranSettingsSpeakerActivity : ComponentActivity() {

    val viewModel: QuranSettingsSpeakerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Register the view model for lifecycle callbacks and observe events
        lifecycle.addObserver(viewModel)
        // Any value posted on uiEvents closes the screen; the payload itself is ignored.
        viewModel.uiEvents.observe(this) { finish() }

        // Set up Compose UI
        setContent {
            // Reading the state inside setContent recomposes the screen when the selection
            // changes. Nothing is drawn while currentSpeaker is null.
            val currentSpeaker = viewModel.currentSpeaker.value
            if (currentSpeaker != null) {
                // A tap writes the row's speaker straight into the view model state, which
                // recomposes the list with the new radio selection.
                renderSpeakerList(viewModel.speakers.value, currentSpeaker) { item ->
                    viewModel.currentSpeaker.value = item.speaker
                }
            }
        }
    }

    override fun onDestroy() {
        // Paired with addObserver in onCreate. This detaches the view model, which can outlive
        // this activity, from this activity's lifecycle.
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
        SearchBarWithNavigation(
            text = stringResource(R.string.quran_recitations),
            onBackClick = {
                finish()
            }
        )
    }

    companion object
}
