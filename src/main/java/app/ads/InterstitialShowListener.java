package app.ads;

import android.app.Activity;

public final class InterstitialShowListener extends a8.b_2 {
    public final Activity activity;

    public InterstitialShowListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the ad as soon as it loads, on the activity given at construction.
     */
    @Override
    public final void k(Object interstitialAd) {
        ((a8.a_2) interstitialAd).b(this.activity);
    }
}
