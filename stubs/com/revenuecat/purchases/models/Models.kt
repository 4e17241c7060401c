// Stand-in for RevenueCat's product models (see ../Purchases.kt): only the members the app reads.
package com.revenuecat.purchases.models

class Period(val value: Int, val unit: Unit) {
    enum class Unit { DAY, WEEK, MONTH, YEAR, UNKNOWN }
}

class Price(val formatted: String)

class PricingPhase(val billingPeriod: Period)

class SubscriptionOption(val freePhase: PricingPhase?)

class SubscriptionOptions(val freeTrial: SubscriptionOption?)

class StoreProduct(
    val id: String,
    val title: String,
    val price: Price,
    val subscriptionOptions: SubscriptionOptions?
)

class StoreTransaction(val productIds: List<String>)
