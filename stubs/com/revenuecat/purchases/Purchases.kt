// Stand-in for the RevenueCat billing SDK (com.revenuecat.purchases), written from this app's calls
// only. There is no store here: it answers unpaid (no active entitlement) and offers a small fixed
// list of packages. A purchase started by the app stays pending; only a test's own call
// (completePendingPurchase) can make it succeed and the "premium" entitlement active.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.SyncPurchasesCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.models.SubscriptionOptions

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

class PurchasesConfiguration(val context: Context, val apiKey: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(context, apiKey)
    }
}

class PurchasesError(val message: String)

enum class PackageType { MONTHLY, ANNUAL, LIFETIME }

class Package(val identifier: String, val packageType: PackageType, val product: StoreProduct) {
    override fun toString() = "Package(identifier=$identifier)"
}

class Offering(val identifier: String, val availablePackages: List<Package>)

class Offerings(val current: Offering?)

class EntitlementInfo(val identifier: String, val isActive: Boolean)

class EntitlementInfos(private val all: Map<String, EntitlementInfo>) {
    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class CustomerInfo(val entitlements: EntitlementInfos) {
    override fun toString() = "CustomerInfo(active=${entitlementIds})"
    private val entitlementIds get() = listOf("premium").filter { entitlements[it]?.isActive == true }
}

class PurchaseParams(val activity: Activity, val packageToPurchase: Package) {
    class Builder(private val activity: Activity, private val packageToPurchase: Package) {
        fun build() = PurchaseParams(activity, packageToPurchase)
    }
}

class Purchases private constructor(val configuration: PurchasesConfiguration) {

    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null

    private var activeEntitlements = emptySet<String>()
    private var pending: Pair<PurchaseParams, (StoreTransaction?, CustomerInfo) -> Unit>? = null

    /** The packages the app asked to buy, in order. */
    val purchaseRequests = mutableListOf<Package>()

    private fun customerInfo() = CustomerInfo(
        EntitlementInfos(activeEntitlements.associateWith { EntitlementInfo(it, true) })
    )

    fun syncPurchases(callback: SyncPurchasesCallback) = callback.onSuccess(customerInfo())

    fun restorePurchases(callback: ReceiveCustomerInfoCallback) = callback.onReceived(customerInfo())

    internal fun offerings() = Offerings(Offering("default", PACKAGES))

    internal fun startPurchase(
        params: PurchaseParams,
        onSuccess: (StoreTransaction?, CustomerInfo) -> Unit
    ) {
        purchaseRequests += params.packageToPurchase
        pending = params to onSuccess
    }

    /**
     * For tests only: the store approves the purchase the app started last. Grants "premium",
     * answers the app's purchase call and tells the registered listener.
     */
    fun completePendingPurchase() {
        val (params, onSuccess) = checkNotNull(pending) { "no purchase was started" }
        pending = null
        activeEntitlements = activeEntitlements + "premium"
        val info = customerInfo()
        onSuccess(StoreTransaction(listOf(params.packageToPurchase.product.id)), info)
        updatedCustomerInfoListener?.onReceived(info)
    }

    companion object {
        var logLevel: LogLevel = LogLevel.INFO

        private var instance: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = checkNotNull(instance) { "Purchases is not configured" }

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }

        private fun product(id: String, title: String, price: String, trialDays: Int?) = StoreProduct(
            id, title, Price(price),
            trialDays?.let {
                SubscriptionOptions(SubscriptionOption(PricingPhase(Period(it, Period.Unit.DAY))))
            }
        )

        /** The fixed offering: monthly with a 7-day trial, yearly, lifetime. */
        val PACKAGES = listOf(
            Package("\$rc_monthly", PackageType.MONTHLY, product("premium_monthly", "Premium monthly", "€2.99", 7)),
            Package("\$rc_annual", PackageType.ANNUAL, product("premium_yearly", "Premium yearly", "€19.99", null)),
            Package("\$rc_lifetime", PackageType.LIFETIME, product("premium_lifetime", "Premium lifetime", "€49.99", null)),
        )
    }
}
