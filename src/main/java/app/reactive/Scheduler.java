/*
 * Base for schedulers that run tasks after a delay, with now giving the clock they share.
 * schedulePeriodically builds a PeriodicTask that reschedules itself through scheduleAfter, and
 * scheduleNow is scheduleAfter with zero delay.
 */
package app.reactive;

import java.util.concurrent.TimeUnit;

import disposable.Disposable;
import disposable.SequentialDisposable;
import app.rx.DisposableHelper;
import app.rx.EmptyDisposable;

public abstract class Scheduler implements Disposable {
    public static long now(TimeUnit timeUnit) {
        // SchedulerConfig.useNanoTime picks the clock. For example, 1500 ms asked for in SECONDS
        // converts to 1, because TimeUnit.convert truncates.
        return !SchedulerConfig.useNanoTime ? timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS) : timeUnit.convert(System.nanoTime(), TimeUnit.NANOSECONDS);
    }

    public abstract Disposable scheduleAfter(Runnable runnable, long delay, TimeUnit timeUnit);

    public final Disposable schedulePeriodically(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        SequentialDisposable sequentialDisposable = new SequentialDisposable();
        // The outer disposable, which holds the first one, is given to the task, which replaces
        // its content on each reschedule; the same outer disposable is returned to the caller.
        SequentialDisposable sequentialDisposable2 = new SequentialDisposable(sequentialDisposable);
        long nanos = timeUnit.toNanos(period);
        long now = now(TimeUnit.NANOSECONDS);
        // The first run is expected at now plus initialDelay, which becomes the phase for counting
        // later runs.
        Disposable scheduled = scheduleAfter(new PeriodicTask(this, now + timeUnit.toNanos(initialDelay), runnable, now, sequentialDisposable2, nanos), initialDelay, timeUnit);
        // A scheduler that refuses the task returns EmptyDisposable.INSTANCE, which is passed
        // straight back.
        if (scheduled == EmptyDisposable.INSTANCE) {
            return scheduled;
        }
        DisposableHelper.replace(sequentialDisposable, scheduled);
        return sequentialDisposable2;
    }

    public void scheduleNow(Runnable runnable) {
        scheduleAfter(runnable, 0, TimeUnit.NANOSECONDS);
    }
}
