package com.sylalor.expert.feature.quran.settings

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.widget.AppContainer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import player.PlayerManager
import player.QuranAudioPlayer
import quran.model.Speaker
import app.quran.ui.QuranSettingsSpeakerItem
import app.unlock.UnlockChecker as UnlockManager

class QuranSettingsSpeakerViewModel(
    val tracker: Analytics,
    val playerManager: PlayerManager,
    val unlockManager: UnlockManager
) : ViewModel(), DefaultLifecycleObserver {

    // State management
    val speakers = mutableStateOf<List<QuranSettingsSpeakerItem>>(emptyList())
    val currentSpeaker = mutableStateOf<Speaker?>(
        Speaker.values().firstOrNull { it.name == AppContainer.preferences.getValue("quran_audio_speaker", "SAAD_AL_GHAMIDI", String::class.java) } ?: Speaker.DEFAULT
    )
    val uiEvents = MutableLiveData<Unit>()

    // Subscription to unlock changes while the screen is resumed
    var autostartJob: Disposable? = null

    /**
     * Rebuilds the speaker list with each speaker's unlock status.
     */
    fun loadSpeakers() {
        // Builds one item per Speaker constant, in declaration order. A speaker is unlocked when
        // it is free or when its SKU is unlocked. Replacing the whole list triggers recomposition.
        speakers.value = Speaker.values().map { speaker ->
            QuranSettingsSpeakerItem(
                speaker,
                speaker.isFree || unlockManager.isSkuUnlocked(speaker.unlockSku)
            )
        }
    }

    /**
     * Applies a chosen reciter: the player takes it, it is saved under "quran_audio_speaker"
     * (which the player and the Quran settings screen read), and the screen is asked to close.
     */
    fun selectSpeaker(speaker: Speaker) {
        currentSpeaker.value = speaker
        (playerManager as QuranAudioPlayer).speakerState.accept(speaker)
        AppContainer.preferences.putValue(speaker.name, "quran_audio_speaker")
        uiEvents.value = Unit
    }

    /**
     * Tracks the screen view.
     */
    override fun onCreate(owner: LifecycleOwner) {
        // Runs once, when the observing activity is created.
        tracker.logScreen("quran_audio_speaker_screen")
    }

    override fun onPause(owner: LifecycleOwner) {
        // Ends the unlock subscription, so reloads happen only while resumed. onResume creates a
        // fresh one.
        autostartJob?.dispose()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Reload the list whenever the unlock state changes.
        autostartJob = unlockManager.lock
            .map { loadSpeakers() }
            .subscribeBy(onError = {})

        // Loads right away, so the list is filled even before lock emits.
        loadSpeakers()
    }
}
