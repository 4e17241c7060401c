package app.geo

import android.util.Log
import com.revenuecat.purchases.PurchasesError

/**
 * Shared callbacks handed to subscriptions and SDK calls.
 */
object CallbackHandler {
    /** A failed offerings fetch is only logged; the paywall keeps its empty list. */
    @JvmField
    val ON_OFFERINGS_ERROR: (PurchasesError) -> Unit = { Log.e("revenuecat", "offerings error:" + it.message) }
}
