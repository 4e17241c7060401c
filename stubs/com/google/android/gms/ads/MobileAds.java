// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), written from this app's calls
// only. There is no ad network here: every load reports "no fill". Load requests are recorded in
// InterstitialAd.loadRequests so a test can see that an ad was asked for.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
