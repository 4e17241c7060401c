/*
 * Packages one argument-free player event as a Runnable. run casts the owner's player to
 * LegacyYouTubePlayerWebView and acts by kind. 0 tells every registered YouTubePlayerListener that
 * the API changed, 1 calls the init listener, and any other value tells every listener the player
 * is ready.
 */
package youtube.events;

import java.util.Iterator;

import app.player.YouTubePlayerListener;

import functions.Function1;

import common.Intrinsics;

import youtube.player.LegacyYouTubePlayerWebView;

public final class PlayerEventRunnable implements Runnable {
    // Selects which player event is dispatched when run
    public final int kind;
    public final YouTubePlayerHost owner;

    /**
     * The owner's player must be a LegacyYouTubePlayerWebView when run executes, or the cast
     * throws.
     */
    public PlayerEventRunnable(YouTubePlayerHost youTubePlayerHost, int i) {
        this.kind = i;
        this.owner = youTubePlayerHost;
    }

    @Override
    public final void run() {
        YouTubePlayerHost youTubePlayerHost = this.owner;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(youTubePlayerHost, "this$0");
                LegacyYouTubePlayerWebView legacyYouTubePlayerWebView = (LegacyYouTubePlayerWebView) youTubePlayerHost.player;
                Iterator it = legacyYouTubePlayerWebView.getListeners().iterator();
                while (it.hasNext()) {
                    ((YouTubePlayerListener) it.next()).onApiChange(legacyYouTubePlayerWebView.getInstance());
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(youTubePlayerHost, "this$0");
                LegacyYouTubePlayerWebView legacyYouTubePlayerWebView2 = (LegacyYouTubePlayerWebView) youTubePlayerHost.player;
                // Unlike the listener branches, this one passes the web view itself rather than
                // getInstance(). It throws if youTubePlayerInitListener was never assigned before
                // this runnable executes.
                Function1 function1 = legacyYouTubePlayerWebView2.youTubePlayerInitListener;
                if (function1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("youTubePlayerInitListener");
                    throw null;
                }
                function1.invoke(legacyYouTubePlayerWebView2);
                break;
            // Every kind other than 0 and 1 dispatches onReady.
            default:
                Intrinsics.checkNotNullParameter(youTubePlayerHost, "this$0");
                LegacyYouTubePlayerWebView legacyYouTubePlayerWebView3 = (LegacyYouTubePlayerWebView) youTubePlayerHost.player;
                Iterator it2 = legacyYouTubePlayerWebView3.getListeners().iterator();
                while (it2.hasNext()) {
                    ((YouTubePlayerListener) it2.next()).onReady(legacyYouTubePlayerWebView3.getInstance());
                }
                break;
        }
    }
}
