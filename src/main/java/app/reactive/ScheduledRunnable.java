/*
 * Runs one task on a worker and disposes that worker when the task ends, whether the task returns
 * or throws. When dispose is called from inside the running task on an ExecutorWorker, the
 * executor is shut down directly and marked disposed. Otherwise dispose goes to the worker's own
 * dispose.
 */
package app.reactive;

import disposable.Disposable;
import executor.ExecutorWorker;

public final class ScheduledRunnable implements Disposable, Runnable {
    public final Runnable task;
    public Thread runner;
    public final Scheduler worker;

    public ScheduledRunnable(Runnable runnable, Scheduler scheduler) {
        this.task = runnable;
        this.worker = scheduler;
    }

    public final void dispose() {
        Thread thread = this.runner;
        Scheduler scheduler = this.worker;
        if (thread != Thread.currentThread() || !(scheduler instanceof ExecutorWorker)) {
            scheduler.dispose();
            return;
        }
        ExecutorWorker executorWorker = (ExecutorWorker) scheduler;
        // The flag makes repeated disposal a no-op; shutdown lets the current task finish instead
        // of interrupting it.
        if (!executorWorker.disposed) {
            executorWorker.disposed = true;
            executorWorker.executor.shutdown();
        }
    }

    public final void run() {
        this.runner = Thread.currentThread();
        try {
            this.task.run();
        } finally {
            dispose();
            // Cleared only after dispose, so that call still sees the current thread as the
            // runner.
            this.runner = null;
        }
    }
}
