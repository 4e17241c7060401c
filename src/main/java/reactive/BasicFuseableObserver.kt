/*
 * Base for an observer that sits between an upstream source and a downstream actual observer and
 * can take part in queue fusion. onSubscribe stores the upstream, keeps it as queue when it is a
 * QueueDisposable, and then presents this object to actual. dispose, clear and isEmpty delegate to
 * that upstream and queue. The done flag lets onComplete and onError deliver at most one terminal
 * event.
 */
package reactive

import app.reactive.Observer
import io.reactivex.disposables.Disposable
import app.rx.DisposableHelper
import io.reactivex.internal.fuseable.QueueDisposable
import io.reactivex.plugins.RxJavaPlugins

abstract class BasicFuseableObserver<T : Any, R : Any>(val actual: Observer<in R>) :
    Observer<T>, QueueDisposable<R> {

    var upstream: Disposable? = null

    var queue: QueueDisposable<T>? = null

    var done: Boolean = false

    var sourceMode: Int = 0

    final override fun onSubscribe(d: Disposable) {
        // Only when validate accepts d are upstream, queue and the downstream subscription set up.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d
            if (d is QueueDisposable<*>) {
                this.queue = d as QueueDisposable<T>
            }
            actual.onSubscribe(this)
        }
    }

    final override fun dispose() {
        upstream!!.dispose()
    }

    final override fun onComplete() {
        if (done) {
            return
        }
        done = true
        actual.onComplete()
    }

    final override fun clear() {
        // Valid only after onSubscribe received a QueueDisposable and set queue.
        queue!!.clear()
    }

    final override fun offer(value: R): Boolean {
        throw UnsupportedOperationException("Should not be called!")
    }

    override fun requestFusion(mode: Int): Int {
        return transitiveFusion(mode)
    }

    fun transitiveFusion(mode: Int): Int {
        val current = queue
        if (current != null) {
            // mode bit 4 stops the request from being passed upstream
            if ((mode and 4) == 0) {
                // sourceMode records the mode upstream granted; a refusal returns 0 and leaves the
                // earlier mode untouched.
                val fused = current.requestFusion(mode)
                if (fused != 0) {
                    sourceMode = fused
                }
                return fused
            }
        }
        return 0
    }

    final override fun isEmpty(): Boolean {
        return queue!!.isEmpty();
    }

    final override fun onError(e: Throwable) {
        if (done) {
            // An error after termination goes to the global RxJavaPlugins handler instead of
            // reaching actual a second time.
            RxJavaPlugins.onError(e);
            return
        }
        done = true
        actual.onError(e)
    }
}
