/*
 * A completable observer that runs an action on completion or hands the error to a consumer, and
 * serves as its own Disposable through the AtomicReference it extends. Either terminal event ends
 * by marking the reference DISPOSED, so isDisposed turns true afterwards. Exceptions thrown by the
 * action or consumer go to RxJavaPlugins rather than being rethrown, except fatal ones, which
 * throwIfFatal rethrows.
 */
package reactive

import app.functional.ActionRunnable
import app.ui.EventObserver
import app.reactive.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.Exceptions
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import app.rx.DisposableHelper
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicReference

class CallbackCompletableObserver : AtomicReference<Disposable>, CompletableObserver, Disposable, Consumer<Throwable> {

    val errorConsumer: Consumer<in Throwable>
    val action: Action

    // Without an error consumer, errors go to this observer's own accept
    constructor(action: ActionRunnable) : super() {
        errorConsumer = this
        this.action = action
    }

    override fun accept(throwable: Throwable) {
        // Wraps the error so the global handler reports that no error callback was supplied.
        RxJavaPlugins.onError(OnErrorNotImplementedException(throwable))
    }

    override fun onError(ex: Throwable) {
        try {
            errorConsumer.accept(ex)
        } catch (err: Throwable) {
            Exceptions.throwIfFatal(err)
            RxJavaPlugins.onError(err)
        }

        // lazySet overwrites the stored upstream without disposing it, since the source has
        // already terminated.
        lazySet(DisposableHelper.DISPOSED)
    }

    override fun onComplete() {
        try {
            action.run()
        } catch (err: Throwable) {
            Exceptions.throwIfFatal(err)
            RxJavaPlugins.onError(err)
        }

        lazySet(DisposableHelper.DISPOSED)
    }

    override fun onSubscribe(b: Disposable) {
        // The upstream is held here so that dispose can cancel it before termination.
        DisposableHelper.setOnce(this, b)
    }

    override fun dispose() {
        DisposableHelper.dispose(this)
    }

    override fun isDisposed(): Boolean {
        return get() === DisposableHelper.DISPOSED
    }

    constructor(action: Action, errorConsumer: EventObserver) : super() {
        this.errorConsumer = errorConsumer
        this.action = action
    }
}
