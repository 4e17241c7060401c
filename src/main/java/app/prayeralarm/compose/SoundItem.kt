package app.prayeralarm.compose

import app.alarm.sound.SoundType

/**
 * One row of the Adhan preferences list: the sound and its state (downloaded, downloading, locked).
 */
data class SoundItem(
    val sound: SoundType,
    val isAlarm: Boolean,
    val isDownloaded: Boolean,
    val isDownloadable: Boolean,
    val isPendingDownload: Boolean,
    val isUnlocked: Boolean
)
