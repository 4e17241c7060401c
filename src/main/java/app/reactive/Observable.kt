/*
 * Base for completable sources that rejects a null observer and then passes it to subscribeActual.
 * A NullPointerException from subscribeActual propagates unchanged, while any other non-fatal
 * throwable goes to i_2.C0 and is rethrown as the cause of a new NullPointerException.
 */
package app.reactive

import kotlin.jvm.internal.i_2
import runtime.Intrinsics

abstract class Observable {

    fun subscribe(observer: CompletableObserver?) {
        if (observer == null) {
            throw NullPointerException("observer is null")
        }
        try {
            subscribeActual(observer)
        } catch (npe: NullPointerException) {
            throw npe
        } catch (throwable: Throwable) {
            // Other failures are reported, then rethrown wrapped in an unchecked exception
            Intrinsics.throwIfFatal(throwable)
            i_2.C0(throwable)
            val npe = NullPointerException("Actually not, but can't pass out an exception otherwise...")
            npe.initCause(throwable)
            throw npe
        }
    }

    abstract fun subscribeActual(observer: CompletableObserver)
}
