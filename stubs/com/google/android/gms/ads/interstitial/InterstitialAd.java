// Stand-in for the Google Mobile Ads SDK (see ../MobileAds.java): with no ad network every load
// answers "no fill"; each request is recorded for tests.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.List;

public abstract class InterstitialAd {
    /** The ad unit ids asked for, in order. */
    public static final List<String> loadRequests = new ArrayList<>();

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        loadRequests.add(adUnitId);
        callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill."));
    }

    public abstract void show(Activity activity);
}
