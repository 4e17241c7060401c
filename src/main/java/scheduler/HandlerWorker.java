/*
 * Posts delayed Runnables to a Handler and cancels all of them at once on disposal. Each message
 * carries the worker as its obj token, which lets b() remove exactly this worker's pending
 * messages.
 */
package scheduler;

import app.reactive.n_2;

import app.reactive.ScheduledRunnable2;

import app.rx.EmptyDisposable;

import android.os.Handler;
import android.os.Message;

import di.Disposable;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends n_2 {
    public final Handler handler;
    public final boolean async;
    /**
     * The field is volatile, so a b() call on one thread is seen by c() running on another.
     */
    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public final void b() {
        // Setting the flag first stops further c() calls from posting new work.
        this.disposed = true;
        this.handler.removeCallbacksAndMessages(this);
    }

    @Override
    public final Disposable c(Runnable run, long delay, TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        } else if (unit == null) {
            throw new NullPointerException("unit == null");
        } else if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        } else {
            ScheduledRunnable2 scheduled = new ScheduledRunnable2(this.handler, run);
            Message message = Message.obtain(this.handler, scheduled);
            // Tags the message with this worker so that removeCallbacksAndMessages(this) in b()
            // can find it.
            message.obj = this;
            if (this.async) {
                // Asynchronous messages are not held back by the looper's synchronization
                // barriers.
                message.setAsynchronous(true);
            }

            this.handler.sendMessageDelayed(message, unit.toMillis(delay));
            // The worker may have been disposed while the message was being posted.
            if (this.disposed) {
                this.handler.removeCallbacks(scheduled);
                return EmptyDisposable.INSTANCE;
            } else {
                return scheduled;
            }
        }
    }
}
