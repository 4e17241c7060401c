/*
 * Decides on each call whether a non-premium user should now see an interstitial ad, and if so
 * loads one that is shown as soon as it arrives. The decision reads the premium flag and three
 * remote config keys, and keeps a per-instance call counter plus a flag for whether the first
 * interstitial has appeared. The Mobile Ads SDK is initialized once, just before the first load.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import app.analytics.Analytics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sylalor.expert.app.MuslimApp;

import inapp.InAppManager;

import kotlin.jvm.internal.Intrinsics;

import monetization.AdsController;

import app.premium.PremiumManager;

import app.remoteconfig.RemoteConfigReader;

public final class InterstitialManager implements AdsController {
    public final String bannerAdUnitId;
    public final Context appContext;
    public final String interstitialAdUnitId;
    public final String rewardedAdUnitId;
    public final String nativeAdUnitId;
    public final String clickEventName;
    public final InAppManager inAppManager;
    public final Analytics analytics;
    public final RemoteConfigReader remoteConfig;
    /**
     * Set and cleared around MobileAds.initialize; once initialized is true, every later
     * initializeAds call does nothing.
     */
    public boolean initializing;
    public boolean initialized;
    /**
     * Counts eligible calls since the last shown interstitial; it starts at -1 so the first
     * eligible call brings it to 0.
     */
    public int adCounter;
    public boolean interstitialShown;

    public InterstitialManager(MuslimApp application, Analytics analytics, InAppManager inAppManager, RemoteConfigReader remoteConfig) {
        Intrinsics.checkNotNullParameter(application, "appContext");
        Intrinsics.checkNotNullParameter(inAppManager, "inAppManager");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        this.appContext = application;
        this.clickEventName = "ad_banner_click";
        this.analytics = analytics;
        this.inAppManager = inAppManager;
        this.remoteConfig = remoteConfig;
        this.bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
        this.interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        this.rewardedAdUnitId = "YOUR_REWARDED_AD_UNIT_ID";
        this.nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
        this.adCounter = -1;
    }

    public final void showInterstitialIfNeeded(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Requires the in-app manager to be a PremiumManager whose subject already holds a value;
        // a null value throws here.
        Object value = ((PremiumManager) this.inAppManager).premiumSubject.getValue();
        Intrinsics.checkNotNull(value);
        boolean userIsPremium = (Boolean) value;
        boolean needToShowInterstitial = false;
        if (!userIsPremium) {
            RemoteConfigReader config = this.remoteConfig;
            if (config.getBoolean("ads_interstitial_active")) {
                int firstAfterCount = config.getInt("ads_interstitial_first_after");
                int intervalCount = config.getInt("ads_interstitial_every");
                // Only calls with ads active and a non-premium user advance the counter. Example
                // with first_after 2 and every 3: calls one to three give 0, 1, 2, so the third
                // call shows and resets to 0; after that, every third call reaches 3 and shows.
                this.adCounter++;
                // The first_after rule applies only until one interstitial has been shown, and the
                // counter resets only on a match, so a value it has already passed is not met
                // again.
                if (!this.interstitialShown && firstAfterCount == this.adCounter) {
                    this.interstitialShown = true;
                    needToShowInterstitial = true;
                    this.adCounter = 0;
                } else {
                    if (intervalCount == this.adCounter) {
                        needToShowInterstitial = true;
                        this.adCounter = 0;
                    }
                }
            }
        }
        if (needToShowInterstitial) {
            if (!this.initialized) {
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                this.initializeAds(applicationContext);
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialShowListener interstitialCallback = new InterstitialShowListener(activity);
            // The load is asynchronous; InterstitialShowListener shows the ad over this same
            // activity when it arrives.
            InterstitialAd.load(activity, this.interstitialAdUnitId, adRequest, interstitialCallback);
        }
    }

    public final void initializeAds(Context appContext) {
        if (!this.initializing) {
            if (!this.initialized) {
                this.initializing = true;
                MobileAds.initialize(appContext);
                this.initializing = false;
                this.initialized = true;
            }
        }
    }
}
