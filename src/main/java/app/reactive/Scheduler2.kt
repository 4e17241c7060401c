/*
 * Base scheduler whose direct methods each create a new worker via createWorker and schedule a
 * wrapped task on it, returning the wrapper as the handle. Two tuning values are read once from
 * system properties when the class is initialised.
 */
package app.reactive

import app.rx.EmptyDisposable
import disposable.Disposable
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.i_2
import periodic.PeriodicTask

abstract class Scheduler2 {

    companion object {
        @JvmField
        val useNanoTime: Boolean = java.lang.Boolean.getBoolean("rx2.scheduler.use-nanotime")
        @JvmField
        val driftToleranceNanos: Long =
            TimeUnit.MINUTES.toNanos(java.lang.Long.getLong("rx2.scheduler.drift-tolerance", 15))
    }

    open fun scheduleDirect(run: Runnable?): Disposable {
        return scheduleDirect(run, TimeUnit.NANOSECONDS)
    }

    open fun scheduleDirect(run: Runnable?, unit: TimeUnit?): Disposable {
        val w = this.createWorker()
        i_2.D0(run)
        val task = ScheduledRunnable(run, w)
        // With a delay of 0, the unit does not change when the task runs.
        w.scheduleAfter(task, 0L, unit)
        return task
    }

    open fun schedulePeriodicallyDirect(
        run: PeriodicTask?,
        initialDelay: Long, period: Long,
        unit: TimeUnit
    ): Disposable {
        val w = this.createWorker()
        val task = ScheduledRunnable2(run, w)
        val d: Disposable = w.schedulePeriodically(task, initialDelay, period, unit)
        // If the worker returns EmptyDisposable.INSTANCE, that same instance is handed back
        // instead of the wrapper.
        return if (d == EmptyDisposable.INSTANCE) {
            d
        } else task
    }

    abstract fun createWorker(): Scheduler
}
