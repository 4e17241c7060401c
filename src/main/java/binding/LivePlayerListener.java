package binding;

import app.init.BaseApplication;

import com.sylalor.expert.feature.meccalive.LiveActivity;

import components.AppComponentProvider;

import live.LiveActivityCompanion;

import support.Intrinsics;

import youtube.events.YouTubePlayer;
import youtube.player.LegacyYouTubePlayerWebView;
import youtube.player.WebViewJsRunnable;

public final class LivePlayerListener {

	public final LiveActivity activity;

	public LivePlayerListener(LiveActivity activity) {

		super();

		this.activity = activity;
	}

	/**
	 * When the player is ready, reads live_video_id from the application settings and posts a
	 * runnable to the player's handler. The application context must be a BaseApplication.
	 */
	public final void onReady(YouTubePlayer youTubePlayer) {

		Intrinsics.checkParameterIsNotNull(youTubePlayer, "youTubePlayer");

		LiveActivityCompanion companion = LiveActivity.Companion;

		String videoId = ((BaseApplication) ((AppComponentProvider) activity.getApplicationContext())).getSettings().getString("live_video_id");

		LegacyYouTubePlayerWebView player = (LegacyYouTubePlayerWebView) youTubePlayer;

		player.handler.post(new WebViewJsRunnable(player, videoId, 0.0f, 1));
	}
}
