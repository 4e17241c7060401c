/*
 * Packages one float-valued player event as a Runnable so it can be executed later. run casts the
 * owner's player to LegacyYouTubePlayerWebView and passes the stored value, with that view's
 * getInstance() result, to every registered YouTubePlayerListener. kind 0 sends a loaded fraction,
 * 1 the current second, and any other value the video duration.
 */
package youtube.events;

import java.util.Iterator;

import app.player.YouTubePlayerListener;

import common.Intrinsics;

import youtube.player.LegacyYouTubePlayerWebView;

public final class FloatEventRunnable implements Runnable {
    // Selects which float-valued player event is dispatched when run
    public final int kind;
    public final YouTubePlayerHost owner;
    public final float value;

    /**
     * The argument order is owner, value, kind, unlike the field order.
     */
    public FloatEventRunnable(YouTubePlayerHost youTubePlayerHost, float f, int i) {
        this.kind = i;
        this.owner = youTubePlayerHost;
        this.value = f;
    }

    @Override
    public final void run() {
        float f = this.value;
        YouTubePlayerHost youTubePlayerHost = this.owner;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(youTubePlayerHost, "this$0");
                // Throws ClassCastException if the owner's player is not a
                // LegacyYouTubePlayerWebView; the same holds in every branch.
                LegacyYouTubePlayerWebView legacyYouTubePlayerWebView = (LegacyYouTubePlayerWebView) youTubePlayerHost.player;
                Iterator it = legacyYouTubePlayerWebView.getListeners().iterator();
                while (it.hasNext()) {
                    ((YouTubePlayerListener) it.next()).onVideoLoadedFraction(legacyYouTubePlayerWebView.getInstance(), f);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(youTubePlayerHost, "this$0");
                LegacyYouTubePlayerWebView legacyYouTubePlayerWebView2 = (LegacyYouTubePlayerWebView) youTubePlayerHost.player;
                Iterator it2 = legacyYouTubePlayerWebView2.getListeners().iterator();
                while (it2.hasNext()) {
                    ((YouTubePlayerListener) it2.next()).onCurrentSecond(legacyYouTubePlayerWebView2.getInstance(), f);
                }
                break;
            // Any kind other than 0 or 1 lands here, so an unexpected value reports a duration
            // rather than failing.
            default:
                Intrinsics.checkNotNullParameter(youTubePlayerHost, "this$0");
                LegacyYouTubePlayerWebView legacyYouTubePlayerWebView3 = (LegacyYouTubePlayerWebView) youTubePlayerHost.player;
                Iterator it3 = legacyYouTubePlayerWebView3.getListeners().iterator();
                while (it3.hasNext()) {
                    ((YouTubePlayerListener) it3.next()).onVideoDuration(legacyYouTubePlayerWebView3.getInstance(), f);
                }
                break;
        }
    }
}
