/*
 * View binding that pairs a frame layout root with the YouTube player view inside it; getRoot
 * returns the stored frame layout.
 */
package app.ui.player;

import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBinding;

public final class PlayerBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final YouTubePlayerView playerView;

    public PlayerBinding(FrameLayout rootView, YouTubePlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
