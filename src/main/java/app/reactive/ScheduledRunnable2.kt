/*
 * Runnable wrapper for a task run either by a Handler or by a Scheduler worker, with mode, fixed
 * by the chosen constructor, selecting the branch in both dispose and run. In scheduler mode, run
 * skips the task once disposed, and a failure disposes the worker before being rethrown wrapped.
 * In handler mode the task runs whenever posted, and failures go to i_2.C0 rather than
 * propagating.
 */
package app.reactive

import android.os.Handler
import disposable.Disposable
import errors.ErrorWrapper
import kotlin.jvm.internal.i_2
import periodic.PeriodicTask
import runtime.Intrinsics

class ScheduledRunnable2 : Disposable, Runnable {
    val task: Runnable?
    val worker: Any?

    @Volatile
    var disposed : Boolean = false

    val mode : Int

    constructor(handler: Handler, task: Runnable) {
        mode = MODE_HANDLER
        this.task = task
        this.worker = handler
    }

    constructor(task: PeriodicTask?, worker: Scheduler) {
        mode = MODE_SCHEDULER
        this.task = task
        this.worker = worker
    }

    override fun dispose() {
        when (mode) {
            MODE_SCHEDULER -> {
                disposed = true
                (worker as Scheduler).dispose()
            }

            MODE_HANDLER -> {
                (worker as Handler).removeCallbacks(this)
                disposed = true
            }
        }
    }


    override fun run() {
        when (mode) {
            MODE_SCHEDULER -> {
                if (!disposed) {
                    try {
                        task!!.run()
                    } catch (ex: Throwable) {
                        Intrinsics.throwIfFatal(ex)
                        (worker as Scheduler).dispose()
                        throw ErrorWrapper.wrap(ex)
                    }
                }
            }

            MODE_HANDLER -> {
                try {
                    task!!.run()
                } catch (ex: Throwable) {
                    i_2.C0(ex)
                }
            }
        }
    }

    internal companion object {
        const val MODE_SCHEDULER = 0
        const val MODE_HANDLER = 1
    }
}
