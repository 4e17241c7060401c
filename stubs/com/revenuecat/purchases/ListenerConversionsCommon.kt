// Stand-in for RevenueCat's callback-style extension functions (see Purchases.kt in this folder).

package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreTransaction

fun Purchases.getOfferingsWith(
    onError: (PurchasesError) -> Unit,
    onSuccess: (Offerings) -> Unit
) = onSuccess(offerings())

/** The purchase stays pending until a test calls Purchases.completePendingPurchase. */
fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (StoreTransaction?, CustomerInfo) -> Unit
) = startPurchase(purchaseParams, onSuccess)
