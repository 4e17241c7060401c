/*
 * Tracks whether the user holds the "premium" entitlement through RevenueCat. The constructor
 * seeds premiumSubject from the last stored flag, configures the shared Purchases instance, starts
 * a sync and a restore, requests offerings and registers itself as the customer info listener.
 * Customer info from the listener, the sync and restore callbacks or a completed purchase ends in
 * updatePremium. updatePremium pushes the flag to the relay, the user properties and preferences.
 * AppContainer.preferences must be set before construction, and both it and
 * AppContainer.userPropertiesManager must be set before any update.
 */
package app.premium;

import android.app.Activity;
import android.util.Log;

import com.sylalor.expert.app.MuslimApp;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.ListenerConversionsCommonKt;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener;

import java.util.Collections;
import java.util.List;

import app.analytics.UserPropertiesManager;
import com.jakewharton.rxrelay3.BehaviorRelay;
import app.geo.CallbackHandler;
import inapp.InAppManager;
import app.storage.PrefserStore;
import app.ui.node.MultiLambda;
import app.premium2.PremiumItem;
import app.widget.AppContainer;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumManager implements InAppManager, UpdatedCustomerInfoListener {
    /**
     * Starts as an empty list so subscribers get a value at once.
     */
    public final BehaviorRelay<List<PremiumItem>> premiumState;
    /**
     * Emits the current premium flag; as a behavior relay it replays the latest value to each new
     * subscriber.
     */
    public final BehaviorRelay<Boolean> premiumSubject;
    public List offerings = Collections.emptyList();

    public PremiumManager(MuslimApp app) {
        Intrinsics.checkNotNullParameter(app, "context");
        Boolean premium = Boolean.FALSE;
        this.premiumState = BehaviorRelay.createDefault(Collections.emptyList());
        PrefserStore prefserStore = AppContainer.preferences;
        if (prefserStore != null) {
            // The stored flag, false when nothing is stored yet, lets subscribers see the last
            // known state before the store answers.
            Object obj = prefserStore.getValue("is_premium", premium, Boolean.class);
            Intrinsics.checkNotNull(obj);
            // Assigned before any SDK call below, since the callbacks those calls lead to run
            // updatePremium, which writes to this relay.
            this.premiumSubject = BehaviorRelay.createDefault((Boolean) obj);
            Purchases.Companion companion = Purchases.Companion;
            companion.setLogLevel(LogLevel.VERBOSE);
            // The SDK has to be configured before getSharedInstance is used on the following
            // lines.
            companion.configure(new PurchasesConfiguration.Builder(app, "goog_REVENUECAT_API_KEY").build());
            companion.getSharedInstance().syncPurchases(new MigrationCallback(this));
            companion.getSharedInstance().restorePurchases(new RestorePurchasesCallback(this));
            ListenerConversionsCommonKt.getOfferingsWith(companion.getSharedInstance(), CallbackHandler.ON_OFFERINGS_ERROR, new MultiLambda(this, 18));
            companion.getSharedInstance().setUpdatedCustomerInfoListener(this);
        } else {
            // throwUninitializedPropertyAccessException throws by itself; the throw null only ends
            // the branch for the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
    }

    public final void onReceived(CustomerInfo customerInfo) {
        Intrinsics.checkNotNullParameter(customerInfo, "customerInfo");
        updatePremium(customerInfo);
    }

    public final void updatePremium(CustomerInfo customerInfo) {
        EntitlementInfos entitlements = customerInfo.getEntitlements();
        // A missing "premium" entry counts as not premium: a user with no entitlements ends with
        // active false, and that false is also stored.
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
                // Persisting the flag lets the next construction start from it instead of from
                // false.
                prefserStore.putValue(Boolean.valueOf(active), "is_premium");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userPropertiesManager");
            throw null;
        }
    }

    /**
     * Starts the store's purchase flow for the package; a success updates the premium state.
     */
    public final void purchase(Activity activity, Package aPackage) {
        ListenerConversionsCommonKt.purchaseWith(Purchases.Companion.getSharedInstance(),
                new PurchaseParams.Builder(activity, aPackage).build(),
                (error, userCancelled) -> {
                    // Failures and user cancellations alike are only logged, so the premium state
                    // is left unchanged.
                    Log.e("revenuecat", "purchase error:" + error.getMessage());
                    return kotlin.Unit.INSTANCE;
                },
                (transaction, customerInfo) -> {
                    updatePremium(customerInfo);
                    return kotlin.Unit.INSTANCE;
                });
    }
}
