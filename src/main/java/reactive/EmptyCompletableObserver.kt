/*
 * A completable observer that ignores completion and reports any error to the global RxJavaPlugins
 * handler, wrapped in OnErrorNotImplementedException. Both terminal events set the reference to
 * DISPOSED, which isDisposed then reports. onSubscribe keeps the upstream so that dispose can
 * cancel it before termination.
 */
package reactive

import app.reactive.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.OnErrorNotImplementedException
import app.rx.DisposableHelper
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicReference

class EmptyCompletableObserver : AtomicReference<Disposable>(), CompletableObserver, Disposable {

    override fun onError(e1: Throwable) {
        lazySet(DisposableHelper.DISPOSED)
        RxJavaPlugins.onError(OnErrorNotImplementedException(e1))
    }

    override fun onComplete() {
        lazySet(DisposableHelper.DISPOSED)
    }

    override fun onSubscribe(b: Disposable) {
        DisposableHelper.setOnce(this, b)
    }

    override fun dispose() {
        DisposableHelper.dispose(this)
    }

    override fun isDisposed(): Boolean {
        return get() === DisposableHelper.DISPOSED
    }
}
