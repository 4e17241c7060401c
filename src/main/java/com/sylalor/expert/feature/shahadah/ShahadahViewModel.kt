/*
 * Plays the bundled shahadah recording as a ringtone on the alarm stream and exposes whether it is
 * playing. togglePlayback either stops the current ringtone, or starts a new one together with an
 * Rx poll. That poll copies the ringtone's playing flag into isPlaying on the main thread.
 * stopSound clears the flag, ends the poll and stops the ringtone; it runs on pause and when the
 * model is cleared.
 */
package com.sylalor.expert.feature.shahadah

import android.app.Application
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sylalor.expert.R
import component.AppComponentProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import util.asUri
import java.util.concurrent.TimeUnit

class ShahadahViewModel(application: Application) : AndroidViewModel(application), DefaultLifecycleObserver {

    // --- Subscriptions ---
    var playbackSubscription: Disposable? = null
    // --- Resources ---
    var ringtone: Ringtone? = null
    // --- Playback State ---
    val isPlaying = mutableStateOf(false)

    // --- Lifecycle Integration (Pause Media) ---
    override fun onPause(owner: LifecycleOwner) = stopSound()

    /**
     * The flag is cleared first because disposing the poll stops it from ever writing the final
     * false value itself.
     */
    private fun stopSound() {
        isPlaying.value = false
        playbackSubscription?.dispose()
        ringtone?.stop()
    }

    override fun onCleared() {
        stopSound()
    }

    fun requireApplication(): Application = getApplication()

    fun togglePlayback() {
        (requireApplication() as AppComponentProvider)
            .analytics()
            .logEvent(null, "shahadah_play_click")

        if (ringtone?.isPlaying == true) {
            stopSound()
        } else {
            // 1. Poll the ringtone and mirror its playing state
            playbackSubscription = Observable.interval(1000L, 250L, TimeUnit.MILLISECONDS)
                .takeUntil { ringtone?.isPlaying != true }
                .observeOn(AndroidSchedulers.mainThread())
                .map { isPlaying.value = ringtone?.isPlaying == true }
                .subscribeBy(onError = {})

            // 2. Start Playback
            ringtone?.stop() // Stop previous instance
            val soundUri: Uri = R.raw.shahadah.asUri(requireApplication())
            val ringtone = RingtoneManager.getRingtone(requireApplication(), soundUri)
            // On the alarm stream, the loudness follows the device's alarm volume rather than its
            // media volume.
            ringtone.streamType = AudioManager.STREAM_ALARM
            ringtone.play()
            // Kept so the next toggle and stopSound act on this instance.
            this.ringtone = ringtone
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        (requireApplication() as AppComponentProvider)
            .analytics()
            .logScreen("shahadah_screen")
    }
}
