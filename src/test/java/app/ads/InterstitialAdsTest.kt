/*
 * Counts interstitial ad load requests while a bare BaseActivity subclass is started again and
 * again under Robolectric. InterstitialAd.loadRequests is shared state, so it is emptied before
 * each test and every count starts from zero.
 */
package app.ads

import android.os.Looper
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
        // Idling the main looper runs the work the start has posted, so any load request it makes
        // is counted before the next start.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Unpaid, with the default settings (first_after 2, every 3): the 3rd, 6th... start asks for an ad. */
    @Test
    fun unpaidUserIsAskedForAnAdOnTheThirdActivityStart() {
        // Each entry is the running total after that start: 0 after the 2nd, 1 after the 3rd, 2
        // after the 6th.
        val asked = (1..6).map { start(); InterstitialAd.loadRequests.size }
        assertEquals(listOf(0, 0, 1, 1, 1, 2), asked)
    }
}
