package app.audio

import android.content.Context
import android.media.AudioManager
import android.media.Ringtone
import android.os.Handler
import android.os.Looper
import app.analytics.Analytics

/**
 * The adhan's sound on the alarm stream: the ringtone playing and the stream volume to put back
 * once it has stopped.
 */
class VolumeController(@JvmField val context: Context) {
    @JvmField
    val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** The alarm stream's volume before the adhan set its own. */
    @JvmField
    var savedVolume: Int = 0

    @JvmField
    var ringtone: Ringtone? = null

    /** Whether this sound's play was already logged. */
    @JvmField
    var loggedPlay: Boolean = false

    /** Stops the sound and puts the alarm stream's volume back. */
    fun stop() {
        ringtone?.stop()
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, savedVolume, 0)
    }
}

/**
 * Checks every 3 s whether the adhan still plays; once it has stopped, the alarm stream's volume
 * is put back.
 */
class AdhanSoundWatcher(val controller: VolumeController) : Runnable {
    override fun run() {
        val ringtone = controller.ringtone
        if (ringtone != null && ringtone.isPlaying) {
            // The play is logged once per sound, however many times this check repeats.
            if (!controller.loggedPlay) {
                controller.loggedPlay = true
                Analytics.logEvent(null, "adhan_alarm_sound_played")
            }
            // Check again until the ringtone stops
            Handler(Looper.getMainLooper()).postDelayed(AdhanSoundWatcher(controller), 3000L)
        } else {
            controller.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, controller.savedVolume, 0)
        }
    }
}
