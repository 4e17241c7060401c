package com.sylalor.expert.feature.meccalive

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.sylalor.expert.app.MuslimApp
import config.RemoteConfigDefaults
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class LiveActivityTest {

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    /** Once the YouTube player reports ready, it is asked to load the remote setting live_video_id. */
    @Test
    fun readyPlayerLoadsTheLiveVideoOfTheRemoteSettings() {
        val app = ApplicationProvider.getApplicationContext<MuslimApp>()
        // The settings store the in-app defaults in the background when first read, and the later
        // write wins: the test's own defaults are put again until they stand.
        val deadline = System.currentTimeMillis() + 10_000
        do {
            val defaults = app.settings.remoteConfig.setDefaultsAsync(RemoteConfigDefaults.DEFAULTS + ("live_video_id" to "mecca-live-1"))
            while (!defaults.isComplete && System.currentTimeMillis() < deadline) Thread.sleep(10)
            Thread.sleep(200)
        } while (app.settings.getString("live_video_id") != "mecca-live-1" && System.currentTimeMillis() < deadline)

        val activity = Robolectric.buildActivity(LiveActivity::class.java, LiveActivity.newIntent(app)).setup().get()
        // The player loads its page once the network is up.
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        shadowOf(Looper.getMainLooper()).idle()
        val webView = findWebView(activity.window.decorView)!!
        // What the IFrame page's script reports through its bridge when the YouTube API and the player are ready.
        val bridge = shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        bridge.sendYouTubeIFrameAPIReady()
        shadowOf(Looper.getMainLooper()).idle()
        bridge.sendReady()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("javascript:loadVideo('mecca-live-1',0.0)", shadowOf(webView).lastLoadedUrl)
    }
}
