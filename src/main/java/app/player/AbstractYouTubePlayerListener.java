/*
 * Gives every YouTubePlayerListener callback an empty body, so a subclass overrides only the
 * events it needs. Each method passes the player argument to Intrinsics.checkNotNullParameter and
 * then ignores the event. Event payloads such as state, error or videoId are not checked.
 */
package app.player;

import androidx.annotation.NonNull;

import youtube.events.PlaybackQuality;
import youtube.events.PlaybackRate;
import youtube.events.PlayerError;
import youtube.events.PlayerState;
import youtube.events.YouTubePlayer;

import app.support.Intrinsics;

/**
 * Default no-op implementation of {@link YouTubePlayerListener}.
 */
public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {
    @Override
    public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerState state) {
        // The state argument is accepted unchecked, so an override that skips super loses only the
        // player check.
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    @Override
    public void onReady(@NonNull YouTubePlayer youTubePlayer) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    /**
     * Subclasses may override these to react to API change, duration, loaded fraction, quality or
     * rate events.
     */
    @Override
    public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    /**
     * The float payloads here and in onCurrentSecond and onVideoLoadedFraction are ignored, so no
     * range or NaN check happens at this layer.
     */
    @Override
    public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float duration) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    @Override
    public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    @Override
    public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String videoId) {
        // videoId is dropped without a null check, even though it is marked NonNull.
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    @Override
    public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerError error) {
        // Errors are swallowed by default, so a subclass that needs to see player failures must
        // override onError.
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    @Override
    public void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float loadedFraction) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    @Override
    public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlaybackQuality playbackQuality) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    @Override
    public void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlaybackRate playbackRate) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }
}
