/*
 * Renders one row of the speaker list. It looks up the item at the given index and marks the row
 * selected when the item's speaker equals selectedSpeaker. It then passes the activity a clickable
 * modifier that sends the item's speaker to onSpeakerSelected.
 */
package app.quran.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.sylalor.expert.feature.quran.settings.QuranSettingsSpeakerActivity
import quran.model.Speaker

class SpeakerItemComposable(
    val items: List<SpeakerItem>,
    val selectedSpeaker: Speaker,
    val activity: QuranSettingsSpeakerActivity,
    val onSpeakerSelected: (Speaker) -> Unit,
    changed: Int
) {
    @Composable
    fun LazyItemScope.render(index: Int) {
        // The index must lie within items, or the lookup throws IndexOutOfBoundsException.
        val item = items[index]
        val isSelected = item.speaker == selectedSpeaker
        val modifier = Modifier.clickable {
            onSpeakerSelected(item.speaker)
        }.listItem(index)
        activity.renderSpeakerItem(modifier, item, isSelected)
    }
}
