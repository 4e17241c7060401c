package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import analytics.Analytics;

import com.google.android.gms.internal.ads.ae_2;
import com.google.android.gms.internal.ads.nr;
import com.google.android.gms.internal.ads.rk_2;
import com.google.android.gms.internal.ads.ze_2;
import com.sylalor.expert.app.MuslimApp;

import inapp.InAppManager;

import monetization.AdsController;

import nd.o_2;

import o5.f_2;

import app.premium.PremiumManager;

import app.remoteconfig.RemoteConfigReader;

import app.location.request.b1_2;
import app.location.request.g2_2;
import app.location.request.h2_2;
import app.location.request.i2_2;
import app.location.request.q_2;
import app.location.request.t2_2;

import z7.f0_2;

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
    public boolean initializing;
    public boolean initialized;
    public int adCounter;
    public boolean interstitialShown;

    public InterstitialManager(MuslimApp application, Analytics analytics, InAppManager inAppManager, RemoteConfigReader remoteConfig) {
        o_2.z(application, "appContext");
        o_2.z(inAppManager, "inAppManager");
        o_2.z(remoteConfig, "remoteConfig");
        this.appContext = application;
        this.clickEventName = "ad_banner_click";
        this.analytics = analytics;
        this.inAppManager = inAppManager;
        this.remoteConfig = remoteConfig;
        this.bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
        this.interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        this.rewardedAdUnitId = "YOUR_REWARDED_AD_UNIT_ID";
        this.nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
        // Starting at -1 makes the first call count as 0. With first_after 2, calls one to three
        // give 0, 1, 2, so the third call shows an ad.
        this.adCounter = -1;
    }

    public final void showInterstitialIfNeeded(Activity activity) {
        o_2.z(activity, "activity");
        Object value = ((PremiumManager) this.inAppManager).status.isPremium.get();
        o_2.v(value);
        boolean userIsPremium = (Boolean) value;
        boolean needToShowInterstitial = false;
        // Premium users never advance the counter.
        if (!userIsPremium) {
            RemoteConfigReader config = this.remoteConfig;
            if (config.getBoolean("ads_interstitial_active")) {
                int firstAfterCount = config.getInt("ads_interstitial_first_after");
                int intervalCount = config.getInt("ads_interstitial_every");
                this.adCounter++;
                // first_after applies once per instance, since interstitialShown is never reset.
                // After that, every 3 shows on every third call (count 1, 2, 3). Only exact
                // equality triggers a show, so the count can pass a threshold without showing.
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
            // The SDK is started lazily, on the first call that needs an ad.
            if (!this.initialized) {
                Context applicationContext = activity.getApplicationContext();
                o_2.y(applicationContext, "getApplicationContext(...)");
                this.initializeAds(applicationContext);
            }
            // Each show requests a fresh ad. InterstitialShowListener displays it only after it
            // loads.
            f_2 requestBuilder = new f_2(16);
            r7.f_2 adRequest = new r7.f_2(requestBuilder);
            InterstitialShowListener interstitialCallback = new InterstitialShowListener(activity);
            a8.a_2.a(activity, this.interstitialAdUnitId, adRequest, interstitialCallback);
        }
    }

    public final void initializeAds(Context appContext) {
        // initializing and initialized make this run at most once per instance. initialized is set
        // even when the SDK was already started elsewhere.
        if (!this.initializing) {
            if (!this.initialized) {
                this.initializing = true;
                i2_2 settingManager = i2_2.d();
                // Skipped when the SDK is already initializing or initialized.
                sdkInit:
                {
                    // Under lock a, b marks initialization in progress and c marks it done. Either
                    // flag means another caller got there first.
                    synchronized (settingManager.a) {
                        if (settingManager.b) {
                            break sdkInit;
                        }
                        if (settingManager.c) {
                            break sdkInit;
                        }
                        settingManager.b = true;
                    }
                    synchronized (settingManager.d) {
                        try {
                            settingManager.c(appContext);
                            ((b1_2) settingManager.f).g3(new h2_2(settingManager));
                            ((b1_2) settingManager.f).R2(new rk_2());
                            r7.o_2 requestConfiguration = (r7.o_2) settingManager.h;
                            // The configuration is pushed only when a or b differs from -1.
                            if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                                try {
                                    ((b1_2) settingManager.f).x0(new t2_2(requestConfiguration));
                                } catch (RemoteException e) {
                                    f0_2.h("Unable to set request configuration parcel.", e);
                                }
                            }
                        } catch (RemoteException e) {
                            // A failure here is logged, and the setup below still runs.
                            f0_2.k("MobileAdsSettingManager initialization failed", e);
                        }
                        // Called before the flag reads below, which use ae_2.i9.
                        ae_2.a(appContext);
                        if ((Boolean) ze_2.a.l() && (Boolean) q_2.d.c.a(ae_2.i9)) {
                            f0_2.e("Initializing on bg thread");
                            nr.a.execute(new g2_2(settingManager, appContext, 0));
                        } else if ((Boolean) ze_2.b.l() && (Boolean) q_2.d.c.a(ae_2.i9)) {
                            nr.b.execute(new g2_2(settingManager, appContext, 1));
                        } else {
                            f0_2.e("Initializing on calling thread");
                            settingManager.f(appContext);
                        }
                    }
                }
                // On the background paths, initialized becomes true before the SDK has finished.
                this.initializing = false;
                this.initialized = true;
            }
        }
    }
}
