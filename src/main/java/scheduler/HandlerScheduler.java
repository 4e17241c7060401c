/*
 * Schedules Runnables onto a given Android Handler's thread, wrapping each one in a
 * ScheduledRunnable2 that is posted as a Message.
 */
package scheduler;

import app.reactive.n_2;

import app.reactive.ScheduledRunnable2;
import app.reactive.Scheduler2;

import di.Disposable;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler2 {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final n_2 createWorker() {
        // Workers made here never mark their messages as asynchronous.
        return new HandlerWorker(this.handler, false);
    }

    @Override
    public final Disposable scheduleDirectWithUnit(Runnable run, TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        } else if (unit == null) {
            throw new NullPointerException("unit == null");
        } else {
            ScheduledRunnable2 scheduled = new ScheduledRunnable2(this.handler, run);
            // The delay is unit.toMillis(0), which is 0 for every unit, so the task runs on one of
            // the handler's next turns. The returned ScheduledRunnable2 serves as the disposable
            // handle.
            this.handler.sendMessageDelayed(Message.obtain(this.handler, scheduled), unit.toMillis(0));
            return scheduled;
        }
    }
}
