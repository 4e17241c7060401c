package app.premium2;

import androidx.lifecycle.s0_2;
import androidx.lifecycle.w0_2;

import app.analytics.Analytics;
import app.billing.InAppManager;

import com.sylalor.expert.feature.premium.PremiumViewModel;

import nd.o_2;

/**
 * Factory that supplies the premium screen's view model with its billing and in-app dependencies.
 */
public final class PremiumViewModelFactory extends w0_2 {

    public final Analytics billing;
    public final InAppManager inAppManager;

    public PremiumViewModelFactory(Analytics billing, InAppManager inAppManager) {
        super();
        o_2.z(inAppManager, "inAppManager");
        this.billing = billing;
        this.inAppManager = inAppManager;
    }

    @Override
    public final s0_2 a(Class clz) {
        Analytics billing = this.billing;
        InAppManager inAppManager = this.inAppManager;
        return new PremiumViewModel(billing, inAppManager);
    }
}
