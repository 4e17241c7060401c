/*
 * ViewModelProvider factory that builds a PremiumViewModel from the Analytics and InAppManager
 * given at construction.
 */
package app.premium2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.Analytics;
import app.premium.PremiumManager;
import inapp.InAppManager;

import com.sylalor.expert.feature.premium.PremiumViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final Analytics billing;
    public final InAppManager inAppManager;

    public PremiumViewModelFactory(Analytics billing, InAppManager inAppManager) {
        super();
        // Only inAppManager is checked for null; billing is passed on as given.
        Intrinsics.checkNotNullParameter(inAppManager, "inAppManager");
        this.billing = billing;
        this.inAppManager = inAppManager;
    }

    @Override
    public final ViewModel create(Class clz) {
        Analytics billing = this.billing;
        InAppManager inAppManager = this.inAppManager;
        // The requested class is ignored, and inAppManager must also be a PremiumManager, or the
        // cast throws ClassCastException.
        return new PremiumViewModel(billing, (PremiumManager) inAppManager);
    }
}
