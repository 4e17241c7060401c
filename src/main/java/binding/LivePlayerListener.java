package binding;

import app.init.BaseApplication;

import com.sylalor.expert.feature.meccalive.LiveActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LivePlayerListener implements YouTubePlayerCallback {

	public final LiveActivity activity;

	public LivePlayerListener(LiveActivity activity) {

		super();

		this.activity = activity;
	}

	/**
	 * When the player is ready, reads live_video_id from the application settings and asks the
	 * player to load that video from its start. The application context must be a BaseApplication.
	 */
	@Override
	public final void onYouTubePlayer(YouTubePlayer youTubePlayer) {

		Intrinsics.checkParameterIsNotNull(youTubePlayer, "youTubePlayer");

		LiveActivity.Companion companion = LiveActivity.Companion;

		String videoId = ((BaseApplication) activity.getApplicationContext()).getSettings().getString("live_video_id");

		youTubePlayer.loadVideo(videoId, 0.0f);
	}
}
