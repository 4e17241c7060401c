/*
 * Reacts to callbacks from the Quran audio player. When playback starts or stops, and when the
 * position jumps, it republishes the reciter of the current ayah through the reciter state. On an
 * error it signals the progress relay, logs an analytics event and records the exception in
 * Crashlytics. Every event batch is also written to the Crashlytics log as a breadcrumb.
 */
package player;

import android.content.Context;

import app.analytics.Analytics;

import com.sylalor.expert.app.MuslimApp;

import buildinfo.BuildInfo;

import app.tape.FavoritesRouter;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import quran.model.SuraInfo;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class PlayerEventListener implements Player.Listener {
    public final QuranAudioPlayer provider;
    public final Context context;

    public PlayerEventListener(QuranAudioPlayer quranAudioPlayer, MuslimApp muslimApp) {
        this.provider = quranAudioPlayer;
        this.context = muslimApp;
    }

    @Override
    public final void onIsPlayingChanged(boolean playWhenReady) {
        SuraInfo ayah = this.provider.getCurrentAyah();
        if (ayah != null) {
            // Skipped when there is no current ayah, so the reciter state keeps whatever it held
            // before.
            this.provider.getReciterState().accept(this.provider.reciterOf(ayah));
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The progress relay gets Unit first, before any reporting step runs.
        this.provider.getProgressRelay().accept(kotlin.Unit.INSTANCE);
        utils.ViewExtensions.app(this.context);
        FavoritesRouter.getTracker();
        Analytics.logEvent(null, "quran_player_error");
        FirebaseCrashlytics.getInstance().recordException(error);
        int logLevel = BuildInfo.level;
        String msg = "onPlayerError : " + error;
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        // The error can be null here. Only non-null errors are passed on to Crashlytics.
        if (error != null) {
            FirebaseCrashlytics.getInstance().recordException(error);
        }
        int logLevel = BuildInfo.level;
        String msg = "onPlayerErrorChanged : " + error;
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        SuraInfo ayah = this.provider.getCurrentAyah();
        if (ayah != null) {
            this.provider.getReciterState().accept(this.provider.reciterOf(ayah));
        }
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        Intrinsics.checkNotNullParameter(player, "player");
        // Runs for every event batch, writing one Crashlytics log line per batch with the string
        // form of the events.
        FirebaseCrashlytics.getInstance().log("onEvents() : onEvents:" + events);
    }
}
