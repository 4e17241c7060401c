package app.prayeralarm.compose

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri

/** Plays a preview of a prayer sound. */
interface AdhanSoundPlayer {
    fun play(uri: Uri)

    fun stop()
}

/** Previews a sound as a Ringtone on the alarm stream, one at a time. */
class AdhanSoundPlayerImpl(val context: Context) : AdhanSoundPlayer {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    var ringtone: Ringtone? = null

    override fun play(uri: Uri) {
        stop()
        ringtone = RingtoneManager.getRingtone(context, uri)?.apply {
            audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
            play()
        }
    }

    override fun stop() {
        ringtone?.stop()
        ringtone = null
    }
}
