/*
 * Opens the paywall, scrolls to each of its three package titles, starts the free trial and
 * completes the purchase through the test Purchases instance. The premium subject stays false
 * while the purchase is pending. It turns true once the purchase completes, and the paywall then
 * finishes. Afterwards fresh BaseActivity hosts are built to check that no interstitial load is
 * requested.
 */
package com.sylalor.expert.feature.premium

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ui.BaseActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.revenuecat.purchases.Purchases
import com.sylalor.expert.app.MuslimApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * An empty BaseActivity subclass, so only the behavior inherited from the base runs when it is
 * built.
 */
class AdsHostActivity : BaseActivity()

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The paywall lists the store's packages; a test's own purchase turns premium on, closes it and stops ads. */
    @Test
    fun purchaseTurnsPremiumOnClosesThePaywallAndStopsAds() {
        val app = ApplicationProvider.getApplicationContext<MuslimApp>()
        val scenario = ActivityScenario.launch<PremiumActivity>(Intent(app, PremiumActivity::class.java))
        for (title in listOf("Premium monthly", "Premium yearly", "Premium lifetime")) {
            compose.onNodeWithText(title).performScrollTo()
        }
        compose.onNodeWithText("Try for free").performScrollTo().performClick()
        // The trial button requests the monthly package alone, and the purchase stays pending
        // until it is completed below.
        assertEquals(listOf("premium_monthly"), Purchases.sharedInstance.purchaseRequests.map { it.product.id })
        assertEquals(false, app.inAppManager.premiumSubject.value)

        Purchases.sharedInstance.completePendingPurchase()
        compose.waitForIdle()
        assertEquals(true, app.inAppManager.premiumSubject.value)
        scenario.onActivity { assertTrue(it.isFinishing) }

        // Earlier requests are cleared so that only loads from the hosts built next are counted.
        InterstitialAd.loadRequests.clear()
        repeat(6) { Robolectric.buildActivity(AdsHostActivity::class.java).setup() }
        assertEquals(0, InterstitialAd.loadRequests.size)
    }
}
