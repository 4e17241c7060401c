/*
 * Completable source with two modes chosen by kind. Kind 0 calls a Callable synchronously during
 * subscription and turns its outcome into onComplete or onError, suppressing either if the
 * subscriber disposed meanwhile. Any other kind subscribes the wrapped CompletableSource with the
 * observer wrapped in an ObserverWrapper.
 */
package app.rx.operators

import app.common.RxDefaults
import app.disposables.ResourceDisposable
import app.reactive.CompletableObserver
import app.reactive.CompletableSource
import app.reactive.Observable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.concurrent.Callable

class DeferredCompletable(
    val observer: Any,
    val kind: Int
) : Observable() {
    public override fun subscribeActual(observer: CompletableObserver) {
        when (this.kind) {
            // Runs the wrapped Callable and completes unless disposed meanwhile.
            0 -> {
                // Handed to the observer before the call, so disposing during the call can
                // suppress the terminal signal.
                val resourceDisposable = ResourceDisposable(RxDefaults.emptyRunnable)
                observer.onSubscribe(resourceDisposable)
                // The Callable's return value is discarded; only whether it throws matters.
                try {
                    (this.observer as Callable<*>).call()
                } catch (throwable: Throwable) {
                    Exceptions.throwIfFatal(throwable)
                    if (!resourceDisposable.isDisposed()) {
                        observer.onError(throwable)
                        return
                    }
                    // Disposed during a failing call: the error goes to RxJavaPlugins.
                    RxJavaPlugins.onError(throwable)
                    return
                }
                if (!resourceDisposable.isDisposed()) {
                    observer.onComplete()
                }
            }
            else -> {
                val completableSource = this.observer as CompletableSource
                val completableObserver = ObserverWrapper(observer)
                completableSource.subscribe(completableObserver)
            }
        }
    }
}
