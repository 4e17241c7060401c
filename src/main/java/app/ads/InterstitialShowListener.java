/*
 * Load callback that shows an interstitial over the given activity as soon as it loads;
 * InterstitialManager creates one for each load request.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialShowListener extends InterstitialAdLoadCallback {
    public final Activity activity;

    public InterstitialShowListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        interstitialAd.show(this.activity);
    }
}
