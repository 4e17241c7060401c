package app.ads

import android.app.Activity
import android.os.Looper
import app.analytics.Analytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sylalor.expert.app.MuslimApp
import androidx.test.core.app.ApplicationProvider
import app.ui.BaseActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

class PlainActivity : BaseActivity()

@RunWith(RobolectricTestRunner::class)
class InterstitialAdsTest {
    @Before
    fun clear() = InterstitialAd.loadRequests.clear()

    private fun start() {
        Robolectric.buildActivity(PlainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Unpaid, with the default settings (first_after 2, every 3): the 3rd, 6th... start asks for an ad. */
    @Test
    fun unpaidUserIsAskedForAnAdOnTheThirdActivityStart() {
        val asked = (1..6).map { start(); InterstitialAd.loadRequests.size }
        assertEquals(listOf(0, 0, 1, 1, 1, 2), asked)
    }

    /** Firebase stores defaults on its own thread: waits for it, 20 seconds at most. */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "remote settings were not stored in time" }
            Thread.sleep(10)
        }
    }

    private fun askedPerCall(settings: Map<String, Any>, calls: Int): List<Int> {
        val app = ApplicationProvider.getApplicationContext<MuslimApp>()
        val config = app.settings.remoteConfig
        // The app's own defaults are stored first, so the test's cannot be overwritten by them.
        waitFor { config.getValue("ads_interstitial_every").source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT }
        config.setDefaultsAsync(settings)
        waitFor { settings.all { (key, value) -> app.settings.getString(key) == value.toString() } }
        val manager = InterstitialManager(app, Analytics, app.inAppManager, app.settings)
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        return (1..calls).map { manager.showInterstitialIfNeeded(activity); InterstitialAd.loadRequests.size }
    }

    /** first_after counts once from the first start; then every N-th start; inactive asks for none. */
    @Test
    fun counterFollowsFirstAfterThenEvery() {
        val active = mapOf("ads_interstitial_active" to true, "ads_interstitial_first_after" to 0, "ads_interstitial_every" to 2)
        assertEquals(listOf(1, 1, 2, 2, 3), askedPerCall(active, 5))
        InterstitialAd.loadRequests.clear()
        assertEquals(listOf(0, 0, 0, 0), askedPerCall(active + ("ads_interstitial_active" to false), 4))
    }
}
