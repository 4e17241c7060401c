/*
 * One listener class serves two roles, chosen by type at construction. With type 0, onError
 * reacting to PlayerError.PLAYING checks whether the view is neither fullscreen nor allowed to
 * play, and only then posts a runnable to the web view's main-thread handler. With type 1, onReady
 * marks the view ready, passes onReady to every listener queued in the view's pendingListeners,
 * clears that set, and then removes itself from the web view's listeners so it fires only once.
 */
package youtube.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView;

import java.util.HashSet;

import androidx.activity.DispatchRunnable;

import app.player.AbstractYouTubePlayerListener;

import binding.LivePlayerListener;

import runtime.Intrinsics;

import youtube.events.PlayerError;
import youtube.events.YouTubePlayer;

public final class LegacyPlayerListener extends AbstractYouTubePlayerListener {

    // Selects which callback this listener reacts to: 0 for state changes, 1 for readiness.
    public final int type;
    /**
     * The view whose flags are read and whose pending listener set is drained by the callbacks.
     */
    public final LegacyYouTubePlayerView view;

    public LegacyPlayerListener(LegacyYouTubePlayerView legacyYouTubePlayerView, int i) {
        this.type = i;
        this.view = legacyYouTubePlayerView;
    }

    @Override
    public final void onError(YouTubePlayer youTubePlayer, PlayerError error) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
                // Only the PLAYING value leads to any action; other values, and the type 1 branch,
                // just null-check the player.
                if (error == PlayerError.PLAYING) {
                    LegacyYouTubePlayerView legacyYouTubePlayerView = this.view;
                    // z is true when the view is fullscreen or its controller allows playing; only
                    // when both are false is the runnable posted.
                    boolean z = legacyYouTubePlayerView.fullscreen || legacyYouTubePlayerView.uiController.canPlay;
                    if (!z) {
                        LegacyYouTubePlayerWebView webView = (LegacyYouTubePlayerWebView) youTubePlayer;
                        // Posting to the web view's handler, which is bound to the main looper,
                        // makes the work run on the UI thread whichever thread delivered the
                        // callback.
                        webView.handler.post(new DispatchRunnable(webView, 26));
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
                break;
        }
    }

    @Override
    public final void onReady(YouTubePlayer youTubePlayer) {
        switch (this.type) {
            case 1:
                Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
                LegacyYouTubePlayerView legacyYouTubePlayerView = this.view;
                // The view is flagged ready before the queued listeners are replayed.
                legacyYouTubePlayerView.setYouTubePlayerReady$core_release(true);
                HashSet hashSet = legacyYouTubePlayerView.pendingListeners;
                for (LivePlayerListener listener : (HashSet<LivePlayerListener>) hashSet) {
                    listener.onReady(youTubePlayer);
                }
                // Clearing after the loop, instead of removing entries inside it, avoids a
                // ConcurrentModificationException and makes sure each queued listener is notified
                // only once; the listener then unregisters itself from the web view.
                hashSet.clear();
                ((LegacyYouTubePlayerWebView) youTubePlayer).listeners.remove(this);
                break;
            default:
                Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
                break;
        }
    }
}
