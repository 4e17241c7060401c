/*
 * Backs a screen where the user picks and previews the alarm sound for one prayer, downloads adhan
 * files and sets the alarm volume. refreshSounds rebuilds the sound list from the sound catalogue,
 * files on disk, pending downloads and unlock state, and the UI reads the resulting state flows.
 * As a lifecycle observer, the model saves the alarm stream volume in onResume and subscribes to a
 * 250 ms ticker, download events and unlock changes. onPause restores that volume, stops the
 * ringtone and disposes the three subscriptions. Selection and volume are written to app
 * preferences under keys taken from the prayer.
 */
package com.sylalor.expert.feature.prayeralarm

import app.alarm.sound.NotificationSounds
import app.alarm.sound.AdhanSound
import app.alarm.sound.AlarmType
import io.reactivex.rxjava3.core.Observable as Observable2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import android.app.Application
import android.media.AudioManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import app.alarm.sound.RawSound
import app.alarm.sound.SoundType
import com.sylalor.expert.app.MuslimApp
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.sylalor.expert.prayer.data.Prayer
import app.analytics.Analytics
import okhttp3.Request
import app.provider.AdhanProvider
import app.adhan.AdhanUriResolver
import io.reactivex.rxjava3.disposables.Disposable as DualModeObserver
import app.download.DownloadCallback
import app.download.DownloadEvent
import app.download.FileDownloader
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as MapObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter as TransformObservable
import app.callbacks.ForwardingListener as RxFunction
import app.prayeralarm.compose.AdhanSoundPlayer
import app.prayeralarm.compose.AdhanSoundPlayerImpl
import app.prayeralarm.compose.SoundItem
import app.prayeralarm.compose.ViewModelCallback
import app.unlock.UnlockChecker
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import app.widget.AppContainer
import prayersettings.selectedSound
import prayersettings.setSoundType
import prayersettings.soundKey
import prayersettings.soundVolume
import prayersettings.soundVolumeKey
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers as SchedulerProvider
import app.screens.ErrorHandlerFunction
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Several methods cast adhanProvider to AdhanUriResolver and adhanSoundPlayer to
 * AdhanSoundPlayerImpl, so any other implementation throws ClassCastException there.
 */
class AdhansPreferencesViewModel(
  val prayer: Prayer,
  val tracker: Analytics,
  val adhanProvider: AdhanProvider,
  val adhanSoundPlayer: AdhanSoundPlayer,
  val fileDownloader: FileDownloader,
  val unlockManager: UnlockChecker
) : ViewModel(), DefaultLifecycleObserver {
  val prayerTitleRes: Int
  /**
   * Starts empty; refreshSounds replaces the whole list in one assignment, so collectors see one
   * update per refresh.
   */
  val soundItems = MutableStateFlow<List<SoundItem>>(listOf())
  /**
   * Only selectSound sets this, and only for an item that is not unlocked.
   */
  val lockedSound = MutableStateFlow<SoundItem?>(null)
  val selectedSound = MutableStateFlow(prayer.selectedSound())
  /**
   * Set by playSound only when a URI was found, and cleared by stopPlayback.
   */
  val currentlyPlaying = MutableStateFlow<SoundType?>(null)
  /**
   * Slider value in alarm-stream steps, seeded from the volume saved for this prayer.
   */
  val volume = MutableStateFlow(prayer.soundVolume().toFloat())
  var pollingDisposable: DualModeObserver? = null // Set in onResume
  /**
   * Like pollingDisposable, this is created in onResume and disposed in onPause.
   */
  var downloadDisposable: DualModeObserver? = null
  var unlockDisposable: DualModeObserver? = null
  /**
   * Alarm stream volume taken at the last onResume; onPause writes it back, so slider changes made
   * for previews end with the screen.
   */
  var savedAlarmVolume = 0

  init {
    this.prayerTitleRes = prayer.getNameResId()
  }

  fun refreshSounds() {
      val list = ArrayList<SoundItem>(NotificationSounds.ALL_SOUNDS.size)
      for (sound in NotificationSounds.ALL_SOUNDS) {
          val isAlarm = sound.type == AlarmType.ALARM
          val isDownloaded: Boolean
          val fileExists: Boolean
          val isPendingDownload: Boolean
          // True only for a non-free AdhanSound whose key is not unlocked; free adhans and all
          // other sounds end up with isUnlocked true.
          val isPremium = sound is AdhanSound && !sound.isFree && (unlockManager).isSkuUnlocked(sound.key).not()
          if (sound is AdhanSound) {
              val resolver = adhanProvider as AdhanUriResolver
              val file = File(resolver.adhansDir, sound.fileName)
              fileExists = file.exists()
              // Only alarm-type sounds count as downloaded; isDownloadable gets !fileExists, so a
              // non-alarm file on disk is neither downloadable nor downloaded.
              isDownloaded = isAlarm && fileExists
              // The pending key is adhanName + fileName, the same string downloadSound adds to
              // pendingUrls; both places must build it the same way.
              isPendingDownload = resolver.fileDownloader.pendingUrls.contains(resolver.adhanName + sound.fileName)
          }
          else {
              // Standard sounds are always available.
              fileExists = true
              // Non-adhan sounds are never downloadable, and they count as downloaded only when
              // they are alarm-type.
              isDownloaded = isAlarm
              isPendingDownload = false
          }

          list.add(
              SoundItem(
                  sound = sound,
                  isAlarm = isAlarm,
                  isDownloaded = isDownloaded,
                  isDownloadable = !fileExists,
                  isPendingDownload = isPendingDownload,
                  isUnlocked = isPremium.not()
              )
          )
      }
      soundItems.value = list
  }

  override fun onCreate(owner: LifecycleOwner) {
      tracker.logScreen("notifications_preferences_screen")
  }

  override fun onResume(owner: LifecycleOwner) {
      val audioManager = (adhanSoundPlayer as AdhanSoundPlayerImpl).audioManager
      // This is read before the slider can change the stream, so onPause restores the volume the
      // user had before opening the screen.
      savedAlarmVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
      // The ticker runs every 250 ms on the computation scheduler and passes through a filter,
      // then a map, both built from callbacks on this model.
      val ticks = Observable2.interval(250L, 250L, TimeUnit.MILLISECONDS, SchedulerProvider.computation())
      val transformedTicks = TransformObservable(ticks, RxFunction(26, ViewModelCallback(this, 1)))
      // No onNext is given, so the subscriber ignores the items; any effect of a tick comes from
      // the filter and map callbacks.
      pollingDisposable = MapObservable(transformedTicks, RxFunction(16, ViewModelCallback(this, 2))).subscribeBy(
          onError = { ErrorHandlerFunction.REFRESH_ERROR(it) }
      )
      // Each download event is mapped through a callback on this model while the screen is
      // resumed.
      downloadDisposable = MapObservable(fileDownloader.events, RxFunction(17, ViewModelCallback(this, 0))).subscribeBy(
          onError = { ErrorHandlerFunction.FETCH_ERROR(it) }
      )
      unlockDisposable = MapObservable((unlockManager).lock, RxFunction(18, ViewModelCallback(this, 3))).subscribeBy(
          onError = { ErrorHandlerFunction.CHECK_ERROR(it) }
      )
      // Rebuilds the list so that file or unlock changes made while the screen was paused show up
      // on return.
      refreshSounds()
  }

  override fun onPause(owner: LifecycleOwner) {
      val audioManager = (adhanSoundPlayer as AdhanSoundPlayerImpl).audioManager
      // Flag 0 sets the volume without showing the system volume UI.
      audioManager.setStreamVolume(AudioManager.STREAM_ALARM, savedAlarmVolume, 0)
      (adhanSoundPlayer as AdhanSoundPlayerImpl).ringtone?.stop()
      // Disposing stops the ticker and both event subscriptions until the next onResume.
      pollingDisposable?.dispose()
      downloadDisposable?.dispose()
      unlockDisposable?.dispose()
  }

    /**
     * Logs the request, then starts a download only if the URL is not already pending and the
     * target file is absent.
     */
    fun downloadSound(sound: AdhanSound) {
        val key = sound.key

        tracker.logEvent(bundleOf("notifications_preferences_download_sound" to key), "notifications_preferences_download")
        val resolver = adhanProvider as AdhanUriResolver
        val filename = sound.fileName
        val file = File(resolver.adhansDir, filename)
        val url = resolver.adhanName + filename
        val downloader = resolver.fileDownloader
        // Skip sounds that are already queued or already on disk.
        if (!downloader.pendingUrls.contains(url) && !file.exists()) {
            val request = Request.Builder().url(url).build()
            // The URL is marked pending before the call is enqueued, so a second tap or a
            // refreshSounds pass already sees it as pending.
            downloader.pendingUrls.add(url)
            // Publishes an event for this URL on the downloader's event stream before the request
            // starts.
            downloader.events.accept(DownloadEvent(url, 2))
            // The call goes through Firebase Performance's OkHttp wrapper; DownloadCallback gets
            // the downloader, the URL and the target file.
            FirebasePerfOkHttpClient.enqueue(downloader.client.newCall(request), DownloadCallback(downloader, url, file))
        }
    }

    /**
     * A locked item only sets lockedSound and changes nothing else; an unlocked one becomes the
     * selection, is logged and is saved.
     */
    fun selectSound(item: SoundItem) {
        if (!item.isUnlocked) {
            lockedSound.value = item
        } else {
            val sound = item.sound
            selectedSound.value = sound
            val type = sound.type
            tracker.logEvent(
                bundleOf(
                    "type" to type.name,
                    "sound" to selectedSound.value.key
                ), "notifications_preferences_selected"
            )
            // The sound type is stored on the prayer before its sound key is read on the next
            // line.
            prayer.setSoundType(type)
            val key = prayer.soundKey()
            // The when is an expression, so it must cover every Prayer value; CHOROUQ and NONE map
            // to an empty property name.
            AppContainer.userPropertiesManager.setProperty(when (prayer) {
                Prayer.ICHA -> "prayer_sound_icha"
                Prayer.MAGHREB -> "prayer_sound_maghreb"
                Prayer.ASR -> "prayer_sound_asr"
                Prayer.DOHR -> "prayer_sound_dohr"
                Prayer.CHOROUQ, Prayer.NONE -> ""
                Prayer.FAJR -> "prayer_sound_fajr"
            }, sound.key)
            // Stores the sound's key as the value, under the prayer's sound key.
            AppContainer.preferences.putValue(sound.key, key)
        }
    }

    /** The alarm stream's largest volume, the end of the volume slider. */
    val maxVolume: Int get() = (adhanSoundPlayer as AdhanSoundPlayerImpl).audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)

    /** While the slider moves: the alarm stream follows it, so a playing preview is heard at it. */
    fun setVolume(value: Float) {
        volume.value = value
        (adhanSoundPlayer as AdhanSoundPlayerImpl).audioManager.setStreamVolume(AudioManager.STREAM_ALARM, value.toInt(), 0)
    }

    /** When the slider is let go: the volume is saved for this prayer's adhan. */
    fun applyVolume() {
        // toInt truncates: a slider value of 7.9 is saved as 7.
        AppContainer.preferences.putValue(volume.value.toInt(), prayer.soundVolumeKey())
    }

    /** Previews a sound on the alarm stream; the silent and no-sound choices play nothing. */
    fun playSound(sound: SoundType) {
        val context = (adhanSoundPlayer as AdhanSoundPlayerImpl).context
        val uri = when (sound) {
            is RawSound -> Uri.parse("android.resource://" + context.packageName + "/" + sound.rawResId)
            is AdhanSound -> (adhanProvider as AdhanUriResolver).getContentUri(sound.fileName)
            NotificationSounds.NONE, NotificationSounds.SILENT -> null
            else -> Settings.System.DEFAULT_NOTIFICATION_URI
        }
        // currentlyPlaying changes only when something was actually sent to the player.
        if (uri != null) {
            adhanSoundPlayer.play(uri)
            currentlyPlaying.value = sound
        }
    }

    fun stopPlayback(sound: SoundType) {
        adhanSoundPlayer.stop()
        currentlyPlaying.value = null
    }

    companion object {
        /** The screen's model for [prayer], with the application's services. */
        fun factory(application: Application, prayer: Prayer) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast throws if the Application is not a MuslimApp, and
                // FileDownloader.instance!! throws NullPointerException if no instance exists yet.
                val app = application as MuslimApp
                // Each model gets its own AdhanSoundPlayerImpl, built from the application.
                return AdhansPreferencesViewModel(
                    prayer,
                    Analytics,
                    app.adhanProvider.value,
                    AdhanSoundPlayerImpl(app),
                    FileDownloader.instance!!,
                    app.unlockRepository
                ) as T
            }
        }
    }
}

/** The model follows the activity's lifecycle (onCreate, onResume, onPause) while the activity lives. */
fun ComponentActivity.bindAdhanModel(viewModel: AdhansPreferencesViewModel) {
    // On registration the lifecycle replays the events already passed, so an observer added to a
    // resumed activity receives onCreate and onResume at once.
    lifecycle.addObserver(viewModel)
}

fun ComponentActivity.unbindAdhanModel(viewModel: AdhansPreferencesViewModel) {
    // A removed observer gets no further callbacks, so the volume restore and disposal in onPause
    // run only if the activity paused before removal.
    lifecycle.removeObserver(viewModel)
}
