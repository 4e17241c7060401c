/*
 * Shows the sound choices for one prayer's alarm, lets the user download adhan sounds, play and
 * stop a preview, and set the volume. The view model is created from the prayer passed in the
 * launching intent, handed to bindAdhanModel in onCreate and to unbindAdhanModel in onDestroy. Its
 * state flows are collected once at the top of setContent and passed down as plain values through
 * SoundsScreen, SoundList and AdhanRow. User actions travel back up as view model method
 * references, so the row composables hold no state of their own.
 */
package com.sylalor.expert.feature.prayeralarm

import app.prayeralarm.compose.SoundItem
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ListItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import appbar.TopBar
import com.sylalor.expert.R
import app.alarm.sound.AdhanSound
import app.alarm.sound.DefaultSound
import app.alarm.sound.NotificationSounds
import app.alarm.sound.SoundType
import theme.AppTheme
import theme.accent
import theme.iconTint

class AdhansPreferencesActivity : ComponentActivity() {
    /**
     * viewModels creates the model lazily, so the factory first runs when onCreate touches
     * viewModel; the !! makes that first access throw if the activity was started without the
     * "EXTRA_PRAYER" extra.
     */
    val viewModel: AdhansPreferencesViewModel by viewModels { AdhansPreferencesViewModel.factory(application, intent.getParcelableExtra("EXTRA_PRAYER")!!) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bindAdhanModel runs before setContent, so the binding is in place before any composition
        // reads the model; onDestroy makes the matching unbindAdhanModel call.
        bindAdhanModel(viewModel)

        setContent {
            // Each collectAsState makes the content recompose when that flow emits. prayerTitleRes
            // and maxVolume are read as plain properties and do not trigger recomposition.
            SoundsScreen(
                viewModel.prayerTitleRes,
                viewModel.soundItems.collectAsState().value,
                viewModel.currentlyPlaying.collectAsState().value,
                viewModel.volume.collectAsState().value,
                viewModel.maxVolume,
                viewModel.selectedSound.collectAsState().value
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindAdhanModel(viewModel)
    }

    @Composable
    fun SoundsScreen(
        titleRes: Int,
        sounds: List<SoundItem>,
        playingSound: SoundType?,
        volume: Float,
        maxVolume: Int,
        selectedSound: SoundType
    ) {
        // AppTheme wraps the whole screen, so the theme colors that AdhanButton and VolumeSlider
        // read (iconTint, accent) come from it.
        AppTheme {
            Column {
                NotificationsTitle(titleRes)
                SoundList(
                    sounds,
                    playingSound,
                    volume,
                    maxVolume,
                    selectedSound,
                    viewModel::selectSound,
                    viewModel::downloadSound,
                    viewModel::setVolume,
                    viewModel::applyVolume,
                    viewModel::playSound,
                    viewModel::stopPlayback
                )
            }
        }
    }

    @Composable
    fun SoundList(
        items: List<SoundItem>,
        playingSound: SoundType?,
        volume: Float,
        maxVolume: Int,
        selectedSound: SoundType,
        onCheckedChange: (SoundItem) -> Unit,
        onDownloadClick: (AdhanSound) -> Unit,
        onVolumeChanging: (Float) -> Unit,
        onVolumeChanged: () -> Unit,
        onPlayClick: (SoundType) -> Unit,
        onStopClick: (SoundType) -> Unit
    ) {
        LazyColumn(contentPadding = PaddingValues(vertical = 16.dp)) {
            // A row's flags come from equality with the single playing and selected sound; when
            // nothing is playing, playingSound is null and no row shows the stop icon.
            items(items) { item ->
                AdhanRow(
                    Modifier.fillMaxWidth(),
                    item,
                    item.sound == playingSound,
                    item.sound == selectedSound,
                    volume,
                    maxVolume,
                    onCheckedChange,
                    onDownloadClick,
                    onVolumeChanging,
                    onVolumeChanged,
                    onPlayClick,
                    onStopClick
                )
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun AdhanRow(
        modifier: Modifier,
        item: SoundItem,
        isPlaying: Boolean,
        isSelected: Boolean,
        volume: Float,
        maxVolume: Int,
        onCheckedChange: (SoundItem) -> Unit,
        onDownloadClick: (AdhanSound) -> Unit,
        onVolumeChanging: (Float) -> Unit,
        onVolumeChanged: () -> Unit,
        onPlayClick: (SoundType) -> Unit,
        onStopClick: (SoundType) -> Unit
    ) {
        // For example, a downloaded, selected sound gets the slider as its secondary text, while a
        // selected adhan that is not yet downloaded gets none.
        val sound = item.sound
        // The volume slider is only offered for the selected sound once it is available
        val volumeSlider: (@Composable () -> Unit)? = if (item.isDownloaded && isSelected) {
            { VolumeSlider(volume, maxVolume, onVolumeChanging, onVolumeChanged) }
        } else {
            null
        }

        // The whole row is clickable and calls onCheckedChange with the item even when the item is
        // not downloaded; whether that selection is accepted is left to the callback.
        ListItem(
            modifier = modifier.clickable { onCheckedChange(item) },
            icon = { SoundIcon(sound) },
            secondaryText = volumeSlider,
            trailing = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Trailing content has three cases. An undownloaded AdhanSound shows the
                    // download button whether or not it is selected. Any other selected row shows
                    // play or stop. Unselected rows show nothing, and only AdhanSound rows can
                    // ever show a download button.
                    if (sound is AdhanSound && !item.isDownloaded) {
                        DownloadButton(sound, item.isPendingDownload, onDownloadClick)
                    } else if (isSelected) {
                        PlayStopButton(
                            isPlaying,
                            { onPlayClick(sound) },
                            { onStopClick(sound) }
                        )
                    }
                }
            },
            text = { Text(sound.getDisplayName(this@AdhansPreferencesActivity)) }
        )
    }

    @Composable
    fun DownloadButton(sound: AdhanSound, isDownloading: Boolean, onDownloadClick: (AdhanSound) -> Unit) {
        Box(contentAlignment = Alignment.Center) {
            // While a download is pending, the progress ring is drawn behind the button in the
            // same Box. The button itself stays clickable during the download.
            if (isDownloading) {
                CircularProgressIndicator(Modifier.size(32.dp))
            }
            AdhanButton(
                icon = R.drawable.ic_download_24dp,
                onClick = { onDownloadClick(sound) }
            )
        }
    }

    @Composable
    fun SoundIcon(sound: SoundType) {
        // Order matters: NONE and SILENT are matched by equality first, then any DefaultSound by
        // type, and every other sound falls through to the adhan icon.
        val res = when {
            sound == NotificationSounds.NONE -> R.drawable.ic_notif_none
            sound == NotificationSounds.SILENT -> R.drawable.ic_notif_silent
            sound is DefaultSound -> R.drawable.ic_notif_alarm
            else -> R.drawable.ic_notif_adhan_24px_black
        }

        Icon(painterResource(res), "", Modifier.size(24.dp))
    }

    @Composable
    fun PlayStopButton(playing: Boolean, onPlayClick: () -> Unit, onStopClick: () -> Unit) {
        // The playing flag only swaps which icon and callback are shown; the actual playback state
        // is held outside this composable.
        if (playing)
            AdhanButton(icon = R.drawable.ic_stop_24px_green, onClick = onStopClick)
        else
            AdhanButton(icon = R.drawable.ic_play_24px_green, onClick = onPlayClick)
    }

    @Composable
    fun AdhanButton(
        modifier: Modifier = Modifier,
        icon: Int,
        tint: Color = MaterialTheme.colors.iconTint,
        onClick: () -> Unit = {}
    ) {
        // The 40dp size sets the touch area around the icon. A null contentDescription leaves the
        // button's purpose unannounced to accessibility services.
        IconButton(onClick = onClick, modifier = modifier.size(40.dp)) {
            Icon(painterResource(icon), contentDescription = null, tint = tint)
        }
    }

    @Composable
    fun VolumeSlider(volume: Float, maxVolume: Int, onVolumeChanging: (Float) -> Unit, onVolumeChanged: () -> Unit) {
        Row(
            modifier = Modifier.padding(end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(R.drawable.adhan_sound_volume_min), "")
            // The range follows maxVolume, so a maxVolume of 7 gives a track from 0f to 7f, and a
            // volume of 3.5f puts the thumb at the midpoint. onValueChange fires on every drag
            // step, while onValueChangeFinished fires once on release, which lets the view model
            // store the value during the drag and apply it afterwards. The remember keys rebuild
            // each wrapper lambda only when its callback changes.
            Slider(
                value = volume,
                onValueChange = remember(onVolumeChanging) { { onVolumeChanging(it) } },
                modifier = Modifier.weight(1f),
                valueRange = 0f..maxVolume.toFloat(),
                onValueChangeFinished = remember(onVolumeChanged) { { onVolumeChanged() } },
                colors = SliderDefaults.colors(
                    activeTrackColor = MaterialTheme.colors.accent,
                    thumbColor = MaterialTheme.colors.accent
                )
            )
            Image(painterResource(R.drawable.adhan_sound_volume_max), "")
        }
    }

    @Composable
    fun NotificationsTitle(titleRes: Int) {
        // The title formats notifications_title with the prayer's own title string, and the top
        // bar's back action finishes the activity; this runs onDestroy and its unbind.
        TopBar(
            stringResource(R.string.notifications_title, stringResource(titleRes)),
            { finish() }
        )
    }
}
