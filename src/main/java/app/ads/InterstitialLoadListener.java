/*
 * Handles the result of an interstitial ad load. A loaded ad is shown at once over the stored
 * activity, and a failed load is reported to Crashlytics as a non-fatal exception carrying the
 * failure text.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sylalor.expert.features.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final Activity activity;

    public InterstitialLoadListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        interstitialAd.show(this.activity);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        ResponseInfo responseInfo = adError.getResponseInfo();
        // Prefers the response info's text and falls back to the error's message when it is absent or its
        // text is null.
        String message = responseInfo == null ? adError.getMessage() : responseInfo.toString();
        if (message == null) {
            message = adError.getMessage();
        }
        // Throws if both texts are null; otherwise the text is wrapped in a new Exception so
        // Crashlytics records it as a non-fatal report with a stack trace.
        Intrinsics.checkNotNull(message);
        Exception crashlyticsMessage = new Exception(message);
        FirebaseCrashlytics.getInstance().recordException(crashlyticsMessage);
    }
}
