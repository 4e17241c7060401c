/*
 * A one-shot listener. When the player becomes ready and a video id was given, it posts a command
 * to the web view's handler that either loads the video, if the view's controller allows playing
 * and autoPlay is set, or cues it; both start at 0 seconds. It then removes itself from the web
 * view's listeners.
 */
package youtube.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.player.AbstractYouTubePlayerListener;

import runtime.Intrinsics;

import youtube.events.YouTubePlayer;

public final class VideoIdCueListener extends AbstractYouTubePlayerListener {

    public final boolean autoPlay;
    public final YouTubePlayerView view;
    public final String videoId;

    public VideoIdCueListener(String str, YouTubePlayerView youTubePlayerView, boolean z) {
        this.videoId = str;
        this.view = youTubePlayerView;
        this.autoPlay = z;
    }

    @Override
    public final void onReady(YouTubePlayer youTubePlayer) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        String str = this.videoId;
        // With a null videoId nothing is posted, but the listener still unregisters itself below.
        if (str != null) {
            int i = 1;
            // i = 1 makes WebViewJsRunnable call loadVideo, and 0 makes it call cueVideo.
            if (this.view.uiController.getCanPlay$core_release() && this.autoPlay) {
                ((LegacyYouTubePlayerWebView) youTubePlayer).handler.post(new WebViewJsRunnable((LegacyYouTubePlayerWebView) youTubePlayer, str, 0.0f, i));
            } else {
                ((LegacyYouTubePlayerWebView) youTubePlayer).handler.post(new WebViewJsRunnable((LegacyYouTubePlayerWebView) youTubePlayer, str, 0.0f, 0));
            }
        }
        ((LegacyYouTubePlayerWebView) youTubePlayer).listeners.remove(this);
    }
}
