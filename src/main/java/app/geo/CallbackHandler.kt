package app.geo

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.revenuecat.purchases.PurchasesError

/**
 * Shared callbacks handed to subscriptions and SDK calls.
 */
object CallbackHandler {
    /** A failed offerings fetch is only logged; the paywall keeps its empty list. */
    @JvmField
    val ON_OFFERINGS_ERROR: (PurchasesError) -> Unit = { Log.e("revenuecat", "offerings error:" + it.message) }

    // The Times tab's subscriptions report their failures.
    private val report: (Throwable) -> Unit = { FirebaseCrashlytics.getInstance().recordException(it) }

    @JvmField
    val ON_TAB_SELECTION_ERROR = report

    @JvmField
    val ON_MINUTE_TICK_ERROR = report

    @JvmField
    val ON_DATE_CLICK_ERROR = report

    @JvmField
    val ON_CALCULATION_METHOD_ERROR = report

    @JvmField
    val ON_SETTINGS_ERROR = report

    @JvmField
    val ON_UPDATE_AVAILABLE_ERROR = report

    /** An app update was found (its card is shown by the Times tab). */
    @JvmField
    val ON_UPDATE_AVAILABLE: (Any) -> Unit = { Log.i("update", "update available") }
}
