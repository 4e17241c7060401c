/*
 * Creates the view model for a given sku and dismiss callback, always as a TranslationAdapter. The
 * constructor rejects null arguments and stores them. Each call to the creation method gathers the
 * settings reader, analytics tracker and unlock checker from the application and the shared
 * preferences, then passes them together with the stored sku and callback.
 */
package app.billing.ui;

import android.app.Application;

import androidx.lifecycle.s0_2;
import androidx.lifecycle.w0_2;

import app.analytics.Analytics;

import app.init.BaseApplication;

import app.perf.state.AppComponentProvider;

import app.prefs.SharedLibraryPreferences;

import app.remoteconfig.RemoteConfigReader;

import app.unlock.UnlockChecker;

import com.sylalor.expert.app.MuslimApp;

import lj.a_2;

import nd.Intrinsics;

public final class PurchaseViewModelFactory extends w0_2 {
    public final Application application;
    public final a_2 onDismissRequest;
    public final String sku;

    public PurchaseViewModelFactory(Application application, String sku, a_2 onDismissRequest) {
        Intrinsics.checkNotNullParameter(application, "app");
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        this.application = application;
        this.sku = sku;
        this.onDismissRequest = onDismissRequest;
    }

    /**
     * Ignores the requested class. The casts throw ClassCastException unless the application is a
     * BaseApplication, an AppComponentProvider and a MuslimApp.
     */
    @Override
    public final s0_2 a(Class cls) {
        Application application = this.application;
        RemoteConfigReader settings = ((BaseApplication) Intrinsics.o0(application)).getSettings();
        AppComponentProvider componentProvider = (AppComponentProvider) application;
        Analytics analytics = SharedLibraryPreferences.getTracker();
        UnlockChecker unlockChecker = (UnlockChecker) ((MuslimApp) Intrinsics.o0(application)).unlockChecker.getValue();
        return new TranslationAdapter(settings, analytics, unlockChecker, this.sku, this.onDismissRequest);
    }
}
