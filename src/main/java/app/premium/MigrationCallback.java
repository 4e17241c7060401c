/*
 * Receives the result of the purchases sync started by PremiumManager: a success hands the
 * returned customer info to the manager's updatePremium so the premium flag is refreshed, and an
 * error is only logged.
 */
package app.premium;

import android.util.Log;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.SyncPurchasesCallback;

import kotlin.jvm.internal.Intrinsics;

public final class MigrationCallback implements SyncPurchasesCallback {
    public final PremiumManager manager;

    public MigrationCallback(PremiumManager premiumManager) {
        this.manager = premiumManager;
    }

    public final void onSuccess(CustomerInfo customerInfo) {
        Intrinsics.checkNotNullParameter(customerInfo, "customerInfo");
        manager.updatePremium(customerInfo);
        Log.e("revenuecat", "migration success:" + customerInfo);
    }

    public final void onError(PurchasesError purchasesError) {
        // No state changes on error, so the flag kept from preferences or from an earlier update
        // stays in place.
        Intrinsics.checkNotNullParameter(purchasesError, "error");
        Log.e("revenuecat", "migration error:" + purchasesError.getMessage());
    }
}
