package monetization

import android.app.Activity

/**
 * Decides when an interstitial ad is shown.
 */
interface AdsController {
    fun showInterstitialIfNeeded(activity: Activity)
}
