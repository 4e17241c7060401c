/*
 * Receives the result of the purchase restore started by PremiumManager; customer info from a
 * success goes to updatePremium to refresh the premium flag, while an error is only logged.
 */
package app.premium;

import android.util.Log;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

import kotlin.jvm.internal.Intrinsics;

public final class RestorePurchasesCallback implements ReceiveCustomerInfoCallback {
    public final PremiumManager manager;

    public RestorePurchasesCallback(PremiumManager premiumManager) {
        this.manager = premiumManager;
    }

    public final void onReceived(CustomerInfo customerInfo) {
        Intrinsics.checkNotNullParameter(customerInfo, "customerInfo");
        manager.updatePremium(customerInfo);
        Log.e("revenuecat", "restorePurchases success:" + customerInfo);
    }

    public final void onError(PurchasesError purchasesError) {
        Intrinsics.checkNotNullParameter(purchasesError, "error");
        // The current premium flag is left as it was, so a failed restore does not clear an
        // existing premium state.
        Log.e("revenuecat", "restorePurchases error:" + purchasesError.getMessage());
    }
}
