/*
 * Checks unlockRepository.isSkuUnlocked in three states. With no payment, only SKUs listed under
 * "unlocked_skus" pass. A started purchase changes nothing. A completed purchase unlocks every
 * SKU.
 */
package app.unlock

import android.app.Activity
import app.widget.AppContainer
import androidx.test.core.app.ApplicationProvider
import com.revenuecat.purchases.Purchases
import com.sylalor.expert.app.MuslimApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnlockCheckerTest {
    /** Unpaid: only SKUs stored as unlocked pass; once premium (a test's own purchase), every SKU does. */
    @Test
    fun unpaidUnlocksOnlyStoredSkusAndPremiumUnlocksAll() {
        val app = ApplicationProvider.getApplicationContext<MuslimApp>()
        val checker = app.unlockRepository
        assertFalse(checker.isSkuUnlocked("adhan_madinah"))

        // Storing one SKU unlocks just that one; any other SKU stays locked.
        AppContainer.preferences.putValue(arrayListOf("adhan_madinah"), "unlocked_skus")
        assertTrue(checker.isSkuUnlocked("adhan_madinah"))
        assertFalse(checker.isSkuUnlocked("reciter_sudais"))

        app.inAppManager.purchase(Robolectric.buildActivity(Activity::class.java).get(), Purchases.PACKAGES[1])
        // A started purchase alone changes nothing. The SKU opens only once the pending purchase
        // completes.
        assertFalse(checker.isSkuUnlocked("reciter_sudais"))
        Purchases.sharedInstance.completePendingPurchase()
        assertTrue(checker.isSkuUnlocked("reciter_sudais"))
    }
}
