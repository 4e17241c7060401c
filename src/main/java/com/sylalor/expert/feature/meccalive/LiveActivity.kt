package com.sylalor.expert.feature.meccalive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.BaseActivity
import app.ui.player.PlayerBinding
import binding.BindingFactory
import binding.LivePlayerListener

/**
 * The live stream: a YouTube player that plays the video named by the remote setting
 * live_video_id once it is ready (LivePlayerListener).
 */
class LiveActivity : BaseActivity() {

    val binding by lazy { BindingFactory(this, 0).invoke() as PlayerBinding }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.rootView)
        // The player view follows this activity's lifecycle and is released with it.
        lifecycle.addObserver(binding.playerView)
        binding.playerView.getYouTubePlayerWhenReady(LivePlayerListener(this))
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, LiveActivity::class.java)
    }
}
