/*
 * A WebView that acts as the player. It keeps a set of player listeners and a Handler bound to the
 * main looper, and it carries out player commands by posting runnables to that handler. destroy
 * drops the listeners and any pending commands before the WebView itself is torn down. When
 * background playback is enabled, it ignores window visibility changes to GONE or INVISIBLE.
 * setVolume checks its range before it posts anything.
 */
package youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import dispatch.SpeakerItem;

import app.player.YouTubePlayerListener;

import controller.UiController;

import runtime.Intrinsics;

import tasks.SetRateRunnable;

import events.ListenerHolder;
import youtube.events.PlaybackQuality;
import youtube.events.YouTubePlayer;

public final class LegacyYouTubePlayerWebView extends WebView implements YouTubePlayer, ListenerHolder {

    public static final int INITIAL_STATE = 0;
    public boolean backgroundPlaybackEnabled;
    /**
     * A raw set that other classes change directly; one-shot listeners remove themselves from it
     * inside onReady.
     */
    public final HashSet listeners = new HashSet();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public UiController uiController;

    public LegacyYouTubePlayerWebView(Context context) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void destroy() {
        // Clearing the listeners and then removing all pending callbacks (a null token matches all
        // of them) means no queued command runs against a destroyed WebView.
        this.listeners.clear();
        this.handler.removeCallbacksAndMessages(null);
        super.destroy();
    }

    public YouTubePlayer getInstance() {
        return this;
    }

    /**
     * Returns an unmodifiable copy, so callers can iterate over it while listeners are added or
     * removed, and they cannot change the real set through it.
     */
    public Collection<YouTubePlayerListener> getListeners() {
        Collection collectionUnmodifiableCollection =
            Collections.unmodifiableCollection(new HashSet(this.listeners));
        Intrinsics.checkNotNullExpressionValue(collectionUnmodifiableCollection, "unmodifiableCollection(H\u2026(youTubePlayerListeners))");
        return collectionUnmodifiableCollection;
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // 8 is View.GONE and 4 is View.INVISIBLE. With background playback off, every change
        // reaches super; with it on, only changes to other values such as VISIBLE do.
        if (!this.backgroundPlaybackEnabled || (visibility != 8 && visibility != 4)) {
            super.onWindowVisibilityChanged(visibility);
        }
    }

    public final void setBackgroundPlaybackEnabled$core_release(boolean z) {
        this.backgroundPlaybackEnabled = z;
    }

    public void setPlaybackRate(PlaybackQuality playbackRate) {
        Intrinsics.checkNotNullParameter(playbackRate, "playbackRate");
        this.handler.post(new SetRateRunnable(this, 7, playbackRate));
    }

    public void setVolume(int volumePercent) {
        boolean z;
        // 0 and 100 are accepted, while -1 or 101 throw IllegalArgumentException on the calling
        // thread before anything is posted.
        if (volumePercent < 0 || volumePercent > 100) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            throw new IllegalArgumentException("Volume must be between 0 and 100".toString());
        }
        this.handler.post(new SpeakerItem(this, volumePercent, 2));
    }
}
