/*
 * A Runnable, posted to the player's handler, that calls a JavaScript function in the page through
 * loadUrl with a javascript: URL, passing the video id and a start time in seconds.
 */
package youtube.player;

import runtime.Intrinsics;

public final class WebViewJsRunnable implements Runnable {

    // 0 cues the video, any other value loads it.
    public final int type;
    public final LegacyYouTubePlayerWebView webView;
    /**
     * The start time is appended using Java's float-to-string form, so 0.0f becomes "0.0".
     */
    public final float seconds;
    public final String videoId;

    public WebViewJsRunnable(LegacyYouTubePlayerWebView legacyYouTubePlayerWebView, String str, float f, int i) {
        this.type = i;
        this.webView = legacyYouTubePlayerWebView;
        this.videoId = str;
        this.seconds = f;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                LegacyYouTubePlayerWebView legacyYouTubePlayerWebView = this.webView;
                Intrinsics.checkNotNullParameter(legacyYouTubePlayerWebView, "this$0");
                String str = this.videoId;
                Intrinsics.checkNotNullParameter(str, "$videoId");
                // For example, the id "abc" at 0.0 produces javascript:cueVideo('abc', 0.0); the
                // id is placed between single quotes exactly as given.
                legacyYouTubePlayerWebView.loadUrl("javascript:cueVideo('" + str + "', " + this.seconds + ")");
                break;
            default:
                LegacyYouTubePlayerWebView legacyYouTubePlayerWebView2 = this.webView;
                Intrinsics.checkNotNullParameter(legacyYouTubePlayerWebView2, "this$0");
                String str2 = this.videoId;
                Intrinsics.checkNotNullParameter(str2, "$videoId");
                // Any type other than 0 calls loadVideo, with the argument format as for cueVideo.
                legacyYouTubePlayerWebView2.loadUrl("javascript:loadVideo('" + str2 + "', " + this.seconds + ")");
                break;
        }
    }
}
