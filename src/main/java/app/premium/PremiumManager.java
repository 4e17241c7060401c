package app.premium;

import com.sylalor.expert.app.MuslimApp;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.ListenerConversionsCommonKt;
import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener;

import java.util.List;

import analytics.UserPropertiesManager;
import data.AppRepository;
import app.geo.CallbackHandler;
import listener.PremiumListener;
import app.storage.PrefserStore;
import app.ui.node.MultiLambda;
import value.ValueSource;
import app.widget.AppContainer;

import util.Checks;

/**
 * Tracks whether the "premium" entitlement is active. It is seeded from the stored preference and
 * refreshed by every customer info result from RevenueCat.
 */
public final class PremiumManager implements PremiumListener, UpdatedCustomerInfoListener {
    public final AppRepository premiumState;
    public final AppRepository premiumSubject;
    public List offerings = ValueSource.EMPTY;

    public PremiumManager(MuslimApp app) {
        Checks.checkNotNullParameter(app, "context");
        Boolean premium = Boolean.FALSE;
        this.premiumState = AppRepository.create(premium);
        // Preferences must be initialised before this constructor runs. Otherwise it throws before
        // the SDK is configured.
        PrefserStore prefserStore = AppContainer.preferences;
        if (prefserStore != null) {
            Object obj = prefserStore.getValue("is_premium", premium, Boolean.class);
            Checks.checkNotNull(obj);
            // Starts from the last stored value, so the flag has a value before the first network
            // result arrives.
            this.premiumSubject = AppRepository.create(((Boolean) obj).booleanValue());
            Purchases.Companion companion = Purchases.Companion;
            companion.setLogLevel(LogLevel.VERBOSE);
            // configure has to run before any getSharedInstance call below.
            companion.configure(new PurchasesConfiguration.Builder(app, "goog_REVENUECAT_API_KEY").build());
            // Sync and restore run on every construction. Either success ends in updatePremium.
            companion.getSharedInstance().syncPurchases(new MigrationCallback(this));
            companion.getSharedInstance().restorePurchases(new RestorePurchasesCallback(this));
            ListenerConversionsCommonKt.getOfferingsWith(companion.getSharedInstance(), CallbackHandler.ON_OFFERINGS_ERROR, new MultiLambda(this, 18));
            // Registered last, so later customer info changes also reach onReceived.
            companion.getSharedInstance().setUpdatedCustomerInfoListener(this);
        } else {
            Checks.throwUninitializedProperty("preferences");
            throw null;
        }
    }

    public final void onReceived(CustomerInfo customerInfo) {
        Checks.checkNotNullParameter(customerInfo, "customerInfo");
        updatePremium(customerInfo);
    }

    /**
     * A missing "premium" entitlement counts as inactive. The subject is updated first, so it
     * changes even if a later check throws because userPropertiesManager or preferences are
     * uninitialised.
     */
    public final void updatePremium(CustomerInfo customerInfo) {
        EntitlementInfos entitlements = customerInfo.getEntitlements();
        EntitlementInfo entitlementInfo = entitlements.get("premium");
        boolean active = false;
        if (entitlementInfo != null) {
            active = entitlementInfo.isActive();
        }
        this.premiumSubject.accept(active);
        UserPropertiesManager userPropertiesManager = AppContainer.userPropertiesManager;
        if (userPropertiesManager != null) {
            userPropertiesManager.setProperty("is_premium", active);
            PrefserStore prefserStore = AppContainer.preferences;
            if (prefserStore != null) {
                prefserStore.putValue(Boolean.valueOf(active), "is_premium");
            } else {
                Checks.throwUninitializedProperty("preferences");
                throw null;
            }
        } else {
            Checks.throwUninitializedProperty("userPropertiesManager");
            throw null;
        }
    }
}
