/*
 * Acts as a one-argument callback whose behaviour is picked by an integer index, with thirty
 * shared instances (indices 0 to 29) in the companion object. invoke handles indices 0, 7, 8 and
 * 25 as value mappers. Every other index treats its argument as a Throwable and passes it to
 * handleError. handleError records the throwable with the crash reporter for every index except
 * 28, and a few indices also write to Logcat or print the stack trace.
 */
package app.screens

import android.util.Log
import buildinfo.BuildInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import quran.model.Translation

/**
 * index is fixed at construction and decides every branch in both methods, so one instance always
 * behaves the same way.
 */
class ErrorHandlerFunction(val index: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Any index not listed, including 0, 7, 8 and 25 when called directly, falls through to else
     * and is only recorded.
     */
    fun handleError(e: Throwable) {
        when(index) {
            1 -> {
                CrashReporter.getInstance().recordException(e)
            }
            2 -> {
                CrashReporter.getInstance().recordException(e)
                Log.e("Places Around", "subscribeToAutocomplete()", e)
            }
            3 -> {
                CrashReporter.getInstance().recordException(e)
                Log.e("Mosquees", "subscribeToMosqueesSubscriptions()", e)
            }
            4, 5, 6 -> {
                CrashReporter.getInstance().recordException(e)
            }
            9, 10 -> {
                CrashReporter.getInstance().recordException(e)
                e.printStackTrace()
            }
            11 -> {
                CrashReporter.getInstance().recordException(e)
                val level = BuildInfo.level
                e.toString()
            }
            12 -> {
                CrashReporter.getInstance().recordException(e)
                e.printStackTrace()
            }
            13, 14, 15 -> {
                CrashReporter.getInstance().recordException(e)
            }
            16, 17, 18, 19 -> {
                CrashReporter.getInstance().recordException(e)
                e.printStackTrace()
            }
            20, 21 -> {
                CrashReporter.getInstance().recordException(e)
            }
            22 -> {
                CrashReporter.getInstance().recordException(e)
                Log.e("menu", "subscribeToPaywallOnLaunchSubscription()", e)
            }
            23, 24 -> {
                CrashReporter.getInstance().recordException(e)
            }
            26 -> {
                CrashReporter.getInstance().recordException(e)
            }
            27 -> {
                CrashReporter.getInstance().recordException(e)
                Log.e("menu", "subscribeToPremiumSubscription()", e)
            }
            // Index 28 swallows the error completely: nothing is recorded, logged or printed.
            28 -> {}
            else -> {
                CrashReporter.getInstance().recordException(e)
            }
        }
    }

    /**
     * For the error indices the argument must be a Throwable. A null or any other value makes the
     * cast in the else branch throw instead of being handled.
     */
    override fun invoke(obj: Any?): Any? {
        return when(index) {
            0 -> null                                           // NO_RESULT
            7, 8 -> {                                           // CONNECTION_ERROR, PARSE_ERROR
                // Returns the Boolean unchanged. A null or non-Boolean argument makes the cast
                // throw.
                val isActive = obj as Boolean
                isActive
            }
            25 -> {                                             // DOWNLOAD_ERROR
                val response = obj as Translation
                // Returns true only when the given Translation is not the default one.
                response.isDefault.not()
            }
            else -> {
                // Returns Unit once the throwable has been handled, so the call still yields a
                // non-null result.
                handleError(obj as Throwable)
                Unit
            }
        }
    }

    companion object {
        @JvmField val NO_RESULT = ErrorHandlerFunction(0)
        @JvmField val SUBSCRIBE_ERROR = ErrorHandlerFunction(1)
        @JvmField val AUTOCOMPLETE_ERROR = ErrorHandlerFunction(2)
        @JvmField val MOSQUE_SUBSCRIPTION_ERROR = ErrorHandlerFunction(3)
        @JvmField val RESPONSE_ERROR = ErrorHandlerFunction(4)
        @JvmField val LOAD_ERROR = ErrorHandlerFunction(5)
        @JvmField val SYNC_ERROR = ErrorHandlerFunction(6)
        @JvmField val CONNECTION_ERROR = ErrorHandlerFunction(7)
        @JvmField val PARSE_ERROR = ErrorHandlerFunction(8)
        @JvmField val STORAGE_ERROR = ErrorHandlerFunction(9)
        @JvmField val AUTH_ERROR = ErrorHandlerFunction(10)
        @JvmField val TIMEOUT_ERROR = ErrorHandlerFunction(11)
        @JvmField val PERMISSION_ERROR = ErrorHandlerFunction(12)
        @JvmField val UPDATE_ERROR = ErrorHandlerFunction(13)
        @JvmField val SAVE_ERROR = ErrorHandlerFunction(14)
        @JvmField val DELETE_ERROR = ErrorHandlerFunction(15)
        @JvmField val FETCH_ERROR = ErrorHandlerFunction(16)
        @JvmField val REFRESH_ERROR = ErrorHandlerFunction(17)
        @JvmField val SEARCH_ERROR = ErrorHandlerFunction(18)
        @JvmField val PAYWALL_ERROR = ErrorHandlerFunction(19)
        @JvmField val PREMIUM_ERROR = ErrorHandlerFunction(20)
        @JvmField val CHECK_ERROR = ErrorHandlerFunction(21)
        @JvmField val LOCATION_ERROR = ErrorHandlerFunction(22)
        @JvmField val NOTIFY_ERROR = ErrorHandlerFunction(23)
        @JvmField val UPLOAD_ERROR = ErrorHandlerFunction(24)
        @JvmField val DOWNLOAD_ERROR = ErrorHandlerFunction(25)
        @JvmField val CLEANUP_ERROR = ErrorHandlerFunction(26)
        @JvmField val ROUTE_ERROR = ErrorHandlerFunction(27)
        @JvmField val SILENT_ERROR = ErrorHandlerFunction(28)
        @JvmField val GENERIC_ERROR = ErrorHandlerFunction(29)
    }
}
