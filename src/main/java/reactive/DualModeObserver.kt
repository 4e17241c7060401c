/*
 * An observer with two unrelated behaviours that share four untyped fields, chosen by kind at
 * construction. Kind 0 stores its upstream in this reference and forwards each event to a
 * callback; a failing callback turns into onError or a global error. Kind 1 stores the upstream in
 * a separate reference. For each item it applies the combiner to the item and the value held in
 * this reference, and passes results, errors and completion to a downstream observer. Every method
 * first branches on kind and casts the fields to the types that kind stored.
 */
package reactive

import app.reactive.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.Exceptions
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import app.rx.DisposableHelper
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicReference

// Kind 0 forwards events to callbacks; kind 1 combines each item with the latest value held in this reference
class DualModeObserver : AtomicReference<Disposable>, Observer<Any?>, Disposable {

    /**
     * Fixed at 0 or 1 by the constructor; any value other than 0 takes the kind 1 path.
     */
    val kind: Int
    val onNextOrDownstream: Any
    val onErrorOrCombiner: Any
    val onCompleteOrOther: Any
    val onSubscribeOrUpstream: Any

    constructor(onNext: Consumer<*>, onError: Consumer<*>, onComplete: Action) : super() {
        // Kind 0 gets a no-op subscribe callback, so accepting it in onSubscribe has no effect.
        val onSubscribe = Functions.emptyConsumer<Disposable>()
        kind = 0
        onNextOrDownstream = onNext
        onErrorOrCombiner = onError
        onCompleteOrOther = onComplete
        onSubscribeOrUpstream = onSubscribe
    }

    constructor(actual: Observer<*>, combiner: BiFunction<*, *, *>) : super() {
        kind = 1
        // Two fresh references: one for this observer's upstream and one for the other source's
        // Disposable, both cancelled by dispose.
        onSubscribeOrUpstream = AtomicReference<Disposable>()
        onCompleteOrOther = AtomicReference<Disposable>()
        onNextOrDownstream = actual
        onErrorOrCombiner = combiner
    }

    override fun onSubscribe(d: Disposable) {
        when (kind) {
            0 -> {
                // The callback runs only if setOnce accepted d; if it throws, the new upstream is
                // cancelled and the error goes through onError.
                if (DisposableHelper.setOnce(this, d)) {
                    try {
                        (onSubscribeOrUpstream as Consumer<Any?>).accept(this)
                    } catch (ex: Throwable) {
                        Exceptions.throwIfFatal(ex)
                        d.dispose()
                        onError(ex)
                    }
                }
            }
            else -> DisposableHelper.setOnce(onSubscribeOrUpstream as AtomicReference<Disposable>, d)
        }
    }

    override fun dispose() {
        if (kind != 0) {
            DisposableHelper.dispose(onSubscribeOrUpstream as AtomicReference<Disposable>)
            DisposableHelper.dispose(onCompleteOrOther as AtomicReference<Disposable>)
            return
        }
        DisposableHelper.dispose(this)
    }

    override fun onComplete() {
        val completeOrOther = onCompleteOrOther
        when (kind) {
            0 -> {
                if (!isDisposed()) {
                    // Marking DISPOSED before running the action means a later onComplete does
                    // nothing and a later onError goes to the global handler.
                    lazySet(DisposableHelper.DISPOSED)
                    try {
                        (completeOrOther as Action).run()
                    } catch (ex: Throwable) {
                        Exceptions.throwIfFatal(ex)
                        RxJavaPlugins
                            .onError(ex)
                    }
                }
            }
            else -> {
                // The other source is cancelled before completion is passed down, so it cannot
                // feed values after the downstream has terminated.
                DisposableHelper.dispose(completeOrOther as AtomicReference<Disposable>)
                (onNextOrDownstream as Observer<Any?>).onComplete()
            }
        }

    }

    override fun isDisposed(): Boolean {
        return when (kind) {
            // Kind 1 judges disposal by its upstream reference alone.
            0 -> get() === DisposableHelper.DISPOSED
            else -> DisposableHelper.isDisposed((onSubscribeOrUpstream as AtomicReference<Disposable>).get())
        }
    }

    override fun onNext(o: Any?) {
        val target = onNextOrDownstream
        when (kind) {
            0 -> {
                if (!isDisposed()) {
                    try {
                        (target as Consumer<Any?>).accept(o)
                    } catch (ex: Throwable) {
                        Exceptions.throwIfFatal(ex)
                        get().dispose()
                        this.onError(ex)
                    }
                    return
                }
                return
            }
            else -> {
                // in this mode the reference holds the latest value of the other source
                val latest = (this as AtomicReference<*>).get()
                // Items that arrive before the other source has supplied a value are dropped
                // without any signal.
                if (latest != null) {
                    val combined = try {
                        val result = (onErrorOrCombiner as BiFunction<Any?, Any?, Any?>).apply(o, latest)
                        // A null from the combiner becomes an error and is handled like a throw:
                        // both references are disposed and downstream gets onError.
                        ObjectHelper.requireNonNull(result, "The combiner returned a null value")
                    } catch (th: Throwable) {
                        Exceptions.throwIfFatal(th)
                        dispose()
                        (target as Observer<Any?>).onError(th)
                        return
                    }
                    (target as Observer<Any?>).onNext(combined)
                    return
                }
                return
            }
        }
    }

    override fun onError(e: Throwable) {
        when (kind) {
            0 -> {
                if (!isDisposed()) {
                    lazySet(DisposableHelper.DISPOSED)
                    try {
                        (onErrorOrCombiner as Consumer<Throwable>).accept(e)
                    } catch (ex: Throwable) {
                        Exceptions.throwIfFatal(ex)
                        // When the error callback itself throws, the original and the new error
                        // reach the global handler together.
                        RxJavaPlugins.onError(CompositeException(e, ex))
                    }
                    return
                }
                // Errors after termination go to the global handler, not to the callback.
                RxJavaPlugins.onError(e)
                return
            }
            else -> {
                DisposableHelper.dispose(onCompleteOrOther as AtomicReference<Disposable>)
                (onNextOrDownstream as Observer<Any?>).onError(e)
                return
            }
        }
    }
}
