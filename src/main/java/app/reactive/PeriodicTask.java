/*
 * Runs an action at a fixed rate for Scheduler.schedulePeriodically, rescheduling itself on the
 * same scheduler after each run. Run times are computed as phase plus a count of whole periods, so
 * small delays don't add up. When the clock jumps outside the drift tolerance, the schedule
 * restarts from the current time. Each new scheduled handle is stored in the shared
 * SequentialDisposable, so disposing that stops the chain.
 */
package app.reactive;

import java.util.concurrent.TimeUnit;

import disposable.SequentialDisposable;
import app.rx.DisposableHelper;

public final class PeriodicTask implements Runnable {
    public final Runnable action;
    public final SequentialDisposable disposable;
    /**
     * Clock reading in nanoseconds at the previous run, or at scheduling time before the first
     * run.
     */
    public long lastTime;
    public final long period;
    /**
     * Nanosecond time from which run times are counted; it is reset when the clock drifts.
     */
    public long phase;
    public final Scheduler scheduler;
    public long runCount = 0;

    public PeriodicTask(Scheduler scheduler, long phase, Runnable runnable, long lastTime, SequentialDisposable sequentialDisposable, long period) {
        this.scheduler = scheduler;
        this.action = runnable;
        this.disposable = sequentialDisposable;
        this.period = period;
        this.lastTime = lastTime;
        this.phase = phase;
    }

    public final void run() {
        long nextTime;
        this.action.run();
        SequentialDisposable sequentialDisposable = this.disposable;
        // Once disposed, the task isn't rescheduled and the chain ends after this run.
        if (!sequentialDisposable.isDisposed()) {
            TimeUnit timeUnit = TimeUnit.NANOSECONDS;
            Scheduler worker = this.scheduler;
            worker.getClass();
            long now = Scheduler.now(timeUnit);
            long tolerance = SchedulerConfig.driftToleranceNanos;
            long last = this.lastTime;
            long periodNanos = this.period;
            // Example: phase 1000, period 100, runCount 2, last run at 1200 and now 1210 within
            // tolerance give runCount 3, nextTime 1300 and a delay of 90.
            if (now + tolerance >= last && now < last + periodNanos + tolerance) {
                long start = this.phase;
                nextTime = (++this.runCount) * periodNanos + start;
            } else {
                // The clock drifted outside the tolerance, so restart the schedule from now
                nextTime = now + periodNanos;
                // Example: period 100, runCount 0 and now 5000 give nextTime 5100 and phase 5000,
                // so later runs fall at 5200, 5300 and so on.
                this.phase = nextTime - periodNanos * (++this.runCount);
            }
            this.lastTime = now;
            // Delay is the gap from now to nextTime; the new handle goes into the shared
            // disposable, so disposing it cancels the pending run.
            DisposableHelper.replace(sequentialDisposable, worker.scheduleAfter(this, nextTime - now, timeUnit));
        }
    }
}
