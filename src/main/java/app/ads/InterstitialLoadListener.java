package app.ads;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.na;
import com.sylalor.expert.features.home.HomeActivity;

import nd.o_2;

import r7.k_2;
import r7.p_2;

import z7.f0_2;

public final class InterstitialLoadListener extends a8.b_2 {
    public final Activity activity;

    public InterstitialLoadListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void k(Object loadedAd) {
        // The loaded object must be an na; any other type throws ClassCastException here.
        na interstitialAd = (na) loadedAd;
        try {
            interstitialAd.a.x3(new t8.b_2(this.activity), interstitialAd.b);
        } catch (RemoteException e) {
            // A failed remote call is only logged, so the ad is not shown and nothing is rethrown.
            f0_2.l("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void j(k_2 adError) {
        p_2 responseInfo = adError.e;
        // Prefers the response info's text and falls back to adError.b when it is absent or its
        // text is null.
        String message = responseInfo == null ? adError.b : responseInfo.toString();
        if (message == null) {
            message = adError.b;
        }
        o_2.v(message);
        j8.k_2 crashlyticsMessage = new j8.k_2(message, 4);
        pb.c_2.a().c(crashlyticsMessage);
    }
}
