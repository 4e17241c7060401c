package player

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.bindings.ViewBindings
import app.net.headers.BinderFilterRequest
import app.prayer.util.AppHelpers
import app.quran2.TranslationStorage
import app.reactive.Observable2
import app.rx.RxUtils
import scheduler.SchedulerHolder
import app.screens.ErrorHandlerFunction
import com.sylalor.expert.R
import com.sylalor.expert.app.MuslimApp
import crash.CrashReporter
import datasource.OkHttpDataFactory
import media.AudioSourceFactory
import mediaplayer.ValueSource
import mediaplayer.WakeLockIntentHelper
import notification.AudioNotificationManager
import playback.PlayerManager
import quran.model.Speaker
import quran.model.SuraInfo
import relay.AppRepository
import relay.ProgressRelay
import schedulers.WorkerSchedulers
import utils.AppUtils

class QuranAudioPlayer(
    context: MuslimApp,
    quranManager: TranslationStorage,
    okHttpClient: BinderFilterRequest,
    val audioBaseUrl: String,
) : PlayerManager {
    val appContext: Context = context.applicationContext

    val reciterState = AppRepository<Speaker>()

    val eventRelay = AppRepository<Unit>()

    val progressRelay = ProgressRelay<Unit>()

    val speakerState: AppRepository<Speaker>

    val player: WakeLockIntentHelper

    init {
        val renderersFactory = PlayerRendererFactory(appContext)
        val extractorsFactory = AppHelpers()

        var speaker = Speaker.SAAD_AL_GHAMIDI
        // The preference stores a Speaker constant name, which valueOf matches exactly, including
        // case.
        val speakerName = ViewBindings.preferences.getValue("quran_audio_speaker", "SAAD_AL_GHAMIDI", String::class.java)
        try {
            speaker = Speaker.valueOf(speakerName)
        } catch (e: Exception) {
            // Unknown stored names keep the default speaker.
        }
        speakerState = AppRepository.create(speaker)

        val playerListener = PlayerEventListener(this, context)
        val mediaSourceFactory = AudioSourceFactory(OkHttpDataFactory(okHttpClient), extractorsFactory)
        player = ValueSource(appContext, renderersFactory, mediaSourceFactory).build()
        player.addListener(playerListener)

        // Building items for every aya runs on WorkerSchedulers.background. Only handing the list
        // to the player returns to SchedulerHolder.scheduler.
        val mediaItemsLoader = MediaItemsLoader(this)
        // Rebuild the playlist whenever the quran data or the selected speaker changes.
        RxUtils.subscribeBy(
            Observable2.combineLatest(quranManager.repository, speakerState) { quran, selectedSpeaker -> quran to selectedSpeaker }
                .observeOn(WorkerSchedulers.background)
                // Load all medias in the playlist.
                .map { mediaItemsLoader(it) }
                .observeOn(SchedulerHolder.scheduler)
                // Set the list of media items to be played by then player.
                .doOnNext { mediaItemsLoader(it) },
            onError = ErrorHandlerFunction.PERMISSION_ERROR,
        )

        // Create default notification channel for the Quran audio player
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This id must match the channel id passed to AudioNotificationManager below, or
            // notifications on API 26+ have no channel.
            val channel = NotificationChannel(
                "QURAN_PLAYER_CHANNEL_ID",
                "Quran player",
                NotificationManager.IMPORTANCE_DEFAULT,
            )

            // Create the channel (required for Android Oreo and above)
            AppUtils.getNotificationManager(context).createNotificationChannel(channel)
        }

        AudioNotificationManager(context, "QURAN_PLAYER_CHANNEL_ID", 7366, MediaNotificationProvider(this, context), R.drawable.exo_notification_small_icon, R.drawable.exo_notification_play, R.drawable.exo_notification_pause, R.drawable.exo_notification_stop, R.drawable.exo_notification_rewind, R.drawable.exo_notification_fastforward, R.drawable.exo_notification_previous, R.drawable.exo_notification_next).apply {
            // The compact view shows previous and next, and fast forward and rewind are hidden, so
            // notification controls step between whole aya items.
            setUseNextActionInCompactView(true)
            setUsePreviousActionInCompactView(true)
            setUseFastForwardAction(false)
            setUseRewindAction(false)
            setSmallIcon(R.drawable.ic_notification)
            setPlayer(this@QuranAudioPlayer.player)
        }
    }

    /**
     * Returns null when no item is current or when the current item's tag is not a SuraInfo.
     */
    override fun getCurrentAyah(): SuraInfo? = player.currentMediaItem?.configuration?.tag as? SuraInfo

    override fun seekToAyah(suraId: Int, ayaId: Int) {
        val mediaItemCount = player.mediaItemCount
        // Find index of media item matching the aya
        var index = -1
        // This is a linear scan over the whole playlist. An item whose lookup throws is logged and
        // skipped, and the scan goes on to the next item.
        for (i in 0 until mediaItemCount) {
            try {
                val suraInfo = player.getMediaItemAt(i).configuration?.tag as? SuraInfo
                if (suraInfo != null && suraInfo.suraId == suraId && suraInfo.ayaId == ayaId) {
                    index = i
                    break
                }
            } catch (e: Exception) {
                CrashReporter.getInstance().log("findMediaItemPosition() : suraId:$suraId - ayaId:$ayaId - nbMedias:$mediaItemCount")
                CrashReporter.getInstance().recordException(e)
            }
        }
        // When no item matches, the player is not moved. When one does match, playback starts that
        // aya at its default position.
        if (index != -1) {
            player.seekToDefaultPosition(index)
        }
    }

}
