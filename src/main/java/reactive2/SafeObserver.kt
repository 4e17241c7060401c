/*
 * Unwraps Response values for a downstream observer: a successful raw response forwards its body,
 * and any other ends the stream with an UnexpectedResult error. The done flag, set by that error,
 * drops the upstream's later onComplete and keeps a later onError away from downstream, so
 * downstream sees at most one terminal event.
 */
package reactive2

import app.reactive.Observer
import disposables.Disposable
import exceptions.CompositeException
import http.Response
import kotlin.jvm.internal.i_2
import util.Helpers

/**
 * Passes the bodies of successful responses downstream and reports
 * any other response as an error.
 */
public class SafeObserver<T> : Observer<Response<T>> {
    val downstream: Observer<T>

    var done: Boolean = false

    public constructor(downstream: Observer<T>) : super() {
        this.downstream = downstream
    }

    override fun onSubscribe(d: Disposable?) {
        downstream.onSubscribe(d)
    }

    public fun dispatchResult(result: Response<T>) {
        if (result.raw.isSuccessful()) {
            downstream.onNext(result.body)
        } else {
            // Set before onError so a completion arriving after this failure is dropped.
            done = true
            
            val npe = UnexpectedResult(result)
            try {
                downstream.onError(npe)
            } catch (ex: Throwable) {
                Helpers.throwIfFatal(ex)
                i_2.C0(CompositeException(npe, ex))
            }
        }
    }

    override fun onComplete() {
        
        if (!done) {
            downstream.onComplete()
        }
    }
    
    override fun onNext(result: Response<T>) {
        this.dispatchResult(result)
    }
    
    override fun onError(t: Throwable?) {
        if (!done) {
            downstream.onError(t)
        } else {
            // Reached only when upstream errors after a failed response already ended downstream;
            // the upstream error becomes the cause.
            val ex = AssertionError("This should never happen! Report as a bug with the full stacktrace.")
            ex.initCause(t)
            
            i_2.C0(ex)
        }
    }
}
