/*
 * Wraps an ExoPlayer that streams aya recordings over OkHttp and keeps its playlist in step with
 * the quran data and the selected speaker. The init block restores the stored speaker, builds the
 * player, then subscribes a combineLatest pipeline. Each quran or speaker change rebuilds the
 * items through MediaItemsLoader and swaps them into the player. A media notification is bound to
 * the same player. Seeking, isPlaying and reciterOf all identify ayas by the SuraInfo tag that the
 * loader puts on each item.
 */
package player

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.widget.AppContainer as ViewBindings
import okhttp3.OkHttpClient as BinderFilterRequest
import androidx.media3.extractor.DefaultExtractorsFactory as AppHelpers
import app.quran2.TranslationStorage
import io.reactivex.rxjava3.core.Observable as Observable2
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.screens.ErrorHandlerFunction
import com.sylalor.expert.R
import com.sylalor.expert.app.MuslimApp
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.common.Player
import androidx.media3.ui.PlayerNotificationManager as AudioNotificationManager
import quran.model.Speaker
import quran.model.SuraInfo
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.schedulers.Schedulers

class QuranAudioPlayer(
    context: MuslimApp,
    quranManager: TranslationStorage,
    okHttpClient: BinderFilterRequest,
    val audioBaseUrl: String,
) : PlayerManager {
    /**
     * Read by MediaItemsLoader to choose between Arabic and translated suras.
     */
    val appContext: Context = context.applicationContext

    /**
     * A BehaviorRelay, so a new subscriber gets the last reciter state at once.
     */
    override val reciterState = BehaviorRelay.create<PlayerManager.Reciter>()

    /**
     * Emits once each time MediaItemsLoader replaces the playlist.
     */
    override val eventRelay = PublishRelay.create<Unit>()

    val progressRelay = PublishRelay.create<Unit>()

    /**
     * Seeded in init; each new value triggers a full playlist rebuild through combineLatest.
     */
    val speakerState: BehaviorRelay<Speaker>

    override val player: ExoPlayer

    init {
        val renderersFactory = PlayerRendererFactory(appContext)
        val extractorsFactory = AppHelpers()

        var speaker = Speaker.SAAD_AL_GHAMIDI
        // The stored name must match a Speaker enum constant exactly for valueOf to accept it.
        val speakerName = ViewBindings.preferences.getValue("quran_audio_speaker", "SAAD_AL_GHAMIDI", String::class.java) as String
        try {
            speaker = Speaker.valueOf(speakerName)
        } catch (e: Exception) {
            // Unknown stored names keep the default speaker.
        }
        // Must be assigned before the pipeline below, which uses it as an input. Its default value
        // means the first playlist waits only for the repository.
        speakerState = BehaviorRelay.createDefault(speaker)

        val playerListener = PlayerEventListener(this, context)
        // Progressive sources fetch each aya as a single file through the shared OkHttp client.
        val mediaSourceFactory = ProgressiveMediaSource.Factory(OkHttpDataSource.Factory(okHttpClient), extractorsFactory)
        // Built before MediaItemsLoader runs, because the loader's second invoke writes into this
        // player.
        player = ExoPlayer.Builder(appContext, renderersFactory, mediaSourceFactory).build()
        // combineLatest emits only after both inputs have a value, then again on every change to
        // either one. Any error ends the pipeline, so later changes stop rebuilding the playlist.
        player.addListener(playerListener)

        // Building items for every aya runs on a background scheduler. Only handing the list
        // to the player returns to the main thread.
        val mediaItemsLoader = MediaItemsLoader(this)
        // Rebuild the playlist whenever the quran data or the selected speaker changes.
            Observable2.combineLatest(quranManager.repository, speakerState) { quran, selectedSpeaker -> quran to selectedSpeaker }
                .observeOn(Schedulers.computation())
                // Load all medias in the playlist.
                .map { mediaItemsLoader(it) }
                .observeOn(AndroidSchedulers.mainThread())
                // Set the list of media items to be played by then player.
                .doOnNext { mediaItemsLoader(it) }
                .subscribeBy(onError = { ErrorHandlerFunction.PERMISSION_ERROR(it) })

        // Create default notification channel for the Quran audio player
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id string must equal the one passed to the notification manager below, or its
            // notifications have no channel on Oreo and later.
            val channel = NotificationChannel(
                "QURAN_PLAYER_CHANNEL_ID",
                "Quran player",
                NotificationManager.IMPORTANCE_DEFAULT,
            )

            // Create the channel (required for Android Oreo and above)
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }

        // MediaNotificationProvider supplies the notification's content. The compact view shows
        // previous and next, and the fast-forward and rewind buttons are turned off.
        object : AudioNotificationManager(context, "QURAN_PLAYER_CHANNEL_ID", 7366, MediaNotificationProvider(this, context), null, null, R.drawable.exo_notification_small_icon, R.drawable.exo_notification_play, R.drawable.exo_notification_pause, R.drawable.exo_notification_stop, R.drawable.exo_notification_rewind, R.drawable.exo_notification_fastforward, R.drawable.exo_notification_previous, R.drawable.exo_notification_next, null) {}.apply {
            setUseNextActionInCompactView(true)
            setUsePreviousActionInCompactView(true)
            setUseFastForwardAction(false)
            setUseRewindAction(false)
            setSmallIcon(R.drawable.ic_notification)
            // Binding the player makes the notification follow its state and send button taps back
            // to it.
            setPlayer(this@QuranAudioPlayer.player)
        }
    }

    /**
     * Null when there is no current item or its tag is not a SuraInfo.
     */
    fun getCurrentAyah(): SuraInfo? = player.currentMediaItem?.localConfiguration?.tag as? SuraInfo

    override fun seekToAyah(suraId: Int, ayaId: Int) {
        val mediaItemCount = player.mediaItemCount
        // Find index of media item matching the aya
        var index = -1
        // Linear scan over the whole playlist that stops at the first tag whose index and ayaCount
        // equal suraId and ayaId. An item that throws is logged and skipped.
        for (i in 0 until mediaItemCount) {
            try {
                val suraInfo = player.getMediaItemAt(i).localConfiguration?.tag as? SuraInfo
                if (suraInfo != null && suraInfo.index == suraId && suraInfo.ayaCount == ayaId) {
                    index = i
                    break
                }
            } catch (e: Exception) {
                CrashReporter.getInstance().log("findMediaItemPosition() : suraId:$suraId - ayaId:$ayaId - nbMedias:$mediaItemCount")
                CrashReporter.getInstance().recordException(e)
            }
        }
        // When nothing matches, the player is left where it was.
        if (index != -1) {
            // Starts the matched item from its default position, not from the middle of the aya.
            player.seekToDefaultPosition(index)
        }
    }

    /** Whether the player is playing this aya now. */
    override fun isPlaying(suraId: Int, ayaId: Int): Boolean {
        // Returns false when there is no current aya.
        val ayah = getCurrentAyah() ?: return false
        return player.isPlaying && ayah.index == suraId && ayah.ayaCount == ayaId
    }

    /** The reciter's state on the given aya, as the aya rows and the reader follow it. */
    fun reciterOf(ayah: SuraInfo) = PlayerManager.Reciter(
        when {
            // Playing takes priority. Idle or ended maps to IDLE, and anything else maps to
            // PAUSED, which includes buffering and a ready player that is paused.
            player.isPlaying -> PlayerManager.ReciterState.PLAYING
            player.playbackState == Player.STATE_IDLE || player.playbackState == Player.STATE_ENDED -> PlayerManager.ReciterState.IDLE
            else -> PlayerManager.ReciterState.PAUSED
        },
        ayah.index to ayah.ayaCount,
    )

}
