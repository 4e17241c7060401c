package player;

import android.content.Context;

import analytics.Analytics;

import com.sylalor.expert.app.MuslimApp;

import config.BuildInfo;

import app.tape.FavoritesRouter;

import nd.o_2;

import quran.model.SuraInfo;

import t6.m_2;
import t6.q1_2;
import t6.r1_2;
import t6.s1_2;
import t6.t1_2;

/**
 * Forwards player events to QuranAudioPlayer. It republishes the current ayah on play-state and
 * position changes, and reports errors.
 */
public final class PlayerEventListener implements r1_2 {
    public final QuranAudioPlayer provider;
    public final Context context;

    public PlayerEventListener(QuranAudioPlayer quranAudioPlayer, MuslimApp muslimApp) {
        this.provider = quranAudioPlayer;
        this.context = muslimApp;
    }

    @Override
    public final void d(boolean playWhenReady) {
        // With no current ayah nothing is published, so subscribers keep their last value.
        SuraInfo ayah = this.provider.getCurrentAyah();
        if (ayah != null) {
            this.provider.reciterState.accept(ayah);
        }
    }

    @Override
    public final void q(m_2 error) {
        o_2.z(error, "error");
        // The unit value is pushed to progressRelay before the error is reported, so listeners
        // hear of the failure first.
        this.provider.progressRelay.accept(yi.k_2.a);
        o_2.k0(this.context);
        FavoritesRouter.getTracker();
        Analytics.logEvent(null, "quran_player_error");
        pb.c_2.a().c(error);
        int logLevel = BuildInfo.logLevel;
        String msg = "onPlayerError : " + error;
        o_2.z(msg, "msg");
    }

    @Override
    public final void o(m_2 error) {
        // The error can be null here. Only non-null errors are passed on to pb.c_2.
        if (error != null) {
            pb.c_2.a().c(error);
        }
        int logLevel = BuildInfo.logLevel;
        String msg = "onPlayerErrorChanged : " + error;
        o_2.z(msg, "msg");
    }

    @Override
    public final void t(int reason, s1_2 oldPosition, s1_2 newPosition) {
        o_2.z(oldPosition, "oldPosition");
        o_2.z(newPosition, "newPosition");
        SuraInfo ayah = this.provider.getCurrentAyah();
        if (ayah != null) {
            this.provider.reciterState.accept(ayah);
        }
    }

    @Override
    public final void k(t1_2 player, q1_2 events) {
        o_2.z(player, "player");
        pb.c_2.a().b("onEvents() : onEvents:" + events);
    }
}
