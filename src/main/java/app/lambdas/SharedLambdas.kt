package app.lambdas

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.core.Completable
import place.Timezone

/**
 * TIMEZONE_MAPPER marks a fetched timezone as the place's own (not a default one), as
 * LambdaDispatcher case 28 does; COMPLETION_HANDLER records a failed place selection and ends it.
 */
class SharedLambdas(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> Timezone.asNonDefault(p1 as Timezone)
        else -> {
            val e = p1 as Throwable
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            Completable.complete()
        }
    }

    companion object {
        @JvmField val TIMEZONE_MAPPER = SharedLambdas(0)
        @JvmField val COMPLETION_HANDLER = SharedLambdas(1)
    }
}
