package app.player;

import androidx.annotation.NonNull;

import youtube.events.PlaybackQuality;
import youtube.events.PlaybackRate;
import youtube.events.PlayerError;
import youtube.events.PlayerState;
import youtube.events.YouTubePlayer;

/**
 * Receives the events raised by a {@link YouTubePlayer}.
 */
public interface YouTubePlayerListener {
    /**
     * Called when the playback state of the player changes.
     *
     * @param youTubePlayer the player that fired the event.
     * @param state the player's new state.
     */
    void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerState state);

    /**
     * Called when the playback quality changes.
     *
     * @param youTubePlayer the player that fired the event.
     * @param playbackQuality the playback quality.
     */
    void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlaybackQuality playbackQuality);

    /**
     * Called when the playback rate changes.
     *
     * @param youTubePlayer the player that fired the event.
     */
    void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlaybackRate playbackRate);

    /**
     * Called when an error occurs in the player.
     *
     * @param youTubePlayer the player that fired the event.
     * @param error the error
     */
    void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerError error);

    /**
     * Called with the fraction of the current video that has been loaded.
     *
     * @param youTubePlayer the player that fired the event.
     * @param loadedFraction the loaded fraction of the video.
     */
    void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float loadedFraction);

    /**
     * Called when the player is ready.
     *
     * @param youTubePlayer the player that fired the event.
     */
    void onReady(@NonNull YouTubePlayer youTubePlayer);

    /**
     * Called when the player's API changes.
     *
     * @param youTubePlayer the player that fired the event.
     */
    void onApiChange(@NonNull YouTubePlayer youTubePlayer);

    /**
     * Called with the duration of the current video.
     *
     * @param youTubePlayer the player that fired the event.
     * @param duration the video duration.
     */
    void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float duration);

    /**
     * Called with the current playback second.
     *
     * @param youTubePlayer the player that fired the event.
     */
    void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second);

    /**
     * Called when a new video is loaded into the player.
     *
     * @param youTubePlayer the player that fired the event.
     */
    void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String videoId);
}
