/*
 * Wraps a downstream CompletableObserver and runs the side-effect callbacks held by a
 * CallbackHolder around each signal. onSubscribe runs the subscribe hook before handing itself
 * downstream as the disposable; onComplete and onError run their hook and onTerminate before
 * signalling downstream, then onAfterTerminate afterwards; dispose runs onDispose before disposing
 * upstream. Once upstream is marked DISPOSED, later terminal signals are dropped. Failures in
 * hooks that run after downstream is signalled, or during dispose, are sent to RxJavaPlugins.
 */
package app.rx.operators

import app.disposables.Disposable
import app.exceptions.CompositeException
import app.reactive.CompletableObserver
import app.rx.DisposableHelper
import app.rx.EmptyDisposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.plugins.RxJavaPlugins

class CompletableCallbackObserver(
    val parent: CallbackHolder,
    val downstream: CompletableObserver
) : CompletableObserver, Disposable {
    /**
     * Null until onSubscribe; set to DISPOSED when the subscribe hook fails, which turns later
     * terminal signals into no-ops.
     */
    var upstream: Disposable? = null
    /**
     * Needs onSubscribe to have run first, since upstream is asserted non-null below.
     */
    public override fun dispose() {
        // A failing onDispose hook goes to RxJavaPlugins and does not stop upstream from being
        // disposed.
        try {
            val action = this.parent.onDispose
            action.run()
        } catch (throwable: Throwable) {
            Exceptions.throwIfFatal(throwable)
            RxJavaPlugins.onError(throwable)
        }
        val disposable = this.upstream
        disposable!!.dispose()
    }

    public override fun onComplete() {
        val completableObserver = this.downstream
        val upstream = this.upstream
        // In the shown code upstream becomes DISPOSED only in onSubscribe's failure path, where
        // downstream has already received an error.
        if (upstream === DisposableHelper.DISPOSED) {
            return
        }
        try {
            val action = this.parent.onComplete
            action.run()
            val onTerminate = this.parent.onTerminate
            onTerminate.run()
        } catch (throwable: Throwable) {
            Exceptions.throwIfFatal(throwable)
            // If onComplete or onTerminate throws, downstream gets that error instead of
            // completion, and onAfterTerminate is skipped.
            completableObserver.onError(throwable)
            return
        }
        completableObserver.onComplete()
        try {
            val onAfterTerminate = this.parent.onAfterTerminate
            onAfterTerminate.run()
        } catch (throwable: Throwable) {
            Exceptions.throwIfFatal(throwable)
            RxJavaPlugins.onError(throwable)
        }
    }

    public override fun onError(throwable: Throwable) {
        var error = throwable
        val completableObserver = this.downstream
        val upstream = this.upstream
        // The error has no receiver left, so it goes to the global handler.
        if (upstream === DisposableHelper.DISPOSED) {
            RxJavaPlugins.onError(error)
            return
        }
        try {
            val consumer = this.parent.onError
            consumer.accept(error)
            val onTerminate = this.parent.onTerminate
            onTerminate.run()
        } catch (throwable2: Throwable) {
            Exceptions.throwIfFatal(throwable2)
            // If the onError hook throws, onTerminate is skipped; either failure is combined with
            // the original, e.g. an IOException plus an IllegalStateException reach downstream as
            // one CompositeException.
            val compositeException = CompositeException(error, throwable2)
            error = compositeException
        }
        completableObserver.onError(error)
        try {
            val onAfterTerminate = this.parent.onAfterTerminate
            onAfterTerminate.run()
        } catch (throwable2: Throwable) {
            Exceptions.throwIfFatal(throwable2)
            RxJavaPlugins.onError(throwable2)
        }
    }

    public override fun onSubscribe(d: Disposable) {
        val completableObserver = this.downstream
        try {
            val consumer = this.parent.onSubscribe
            consumer.accept(d)
        } catch (throwable: Throwable) {
            Exceptions.throwIfFatal(throwable)
            // The new upstream is disposed and downstream gets an empty disposable first, keeping
            // onSubscribe ahead of onError.
            d.dispose()
            this.upstream = DisposableHelper.DISPOSED
            completableObserver.onSubscribe(EmptyDisposable.INSTANCE)
            completableObserver.onError(throwable)
            return
        }
        val disposable = this.upstream
        // Returns early when validate rejects d, so downstream never gets a second onSubscribe.
        if (!DisposableHelper.validate(disposable, d)) {
            return
        }
        this.upstream = d
        // Downstream receives this observer, so disposing from downstream passes through the
        // onDispose hook.
        completableObserver.onSubscribe(this)
    }
}
