/*
 * Turns an HTTP call into a stream that runs the call synchronously for each subscriber, emits its
 * Response once and completes. Cloning per subscription lets one Call serve many subscribers, and
 * SafeDisposable lets the observer stop delivery between steps.
 */
package reactive2

import app.reactive.Observable2
import app.reactive.Observer
import exceptions.CompositeException
import http.Call
import http.HttpCall
import http.Response
import kotlin.jvm.internal.i_2
import util.Helpers

/**
 * Executes a copy of the call on subscription and emits its response.
 */
public class SafeObservable<T>(upstream: HttpCall<T>) : Observable2<Response<T>>() {
    val source: Call<T>

    init {
        this.source = upstream
    }

    override fun subscribeActual(observer: Observer<Response<T>>) {
        val ts = source.clone()
        val safeDisposable = SafeDisposable(ts)

        observer.onSubscribe(safeDisposable)
        // The observer may dispose inside onSubscribe, in which case the call is never executed.
        if (safeDisposable.done) return
        
        var terminated = false

        try {
            val value = ts.execute()
            
            if (safeDisposable.done) {
            }
            else {
                observer.onNext(value)
            }

            if (safeDisposable.done) {
            }
            else {
                // Set before onComplete so an exception thrown from onComplete is not sent back as
                // onError after completion.
                terminated = true
                observer.onComplete()
            }
        }
        catch (t: Throwable) {
            Helpers.throwIfFatal(t)
            if (terminated) {
                i_2.C0(t)
            } else if (!safeDisposable.done) {
                // If onError itself throws, both throwables are combined and handed to i_2.C0
                // instead of the observer.
                try {
                    observer.onError(t)
                } catch (e: Throwable) {
                    Helpers.throwIfFatal(e)

                    i_2.C0(CompositeException(t, e))
                }
            }
        }
    }
}
