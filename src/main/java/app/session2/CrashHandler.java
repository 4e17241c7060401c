/*
 * Uncaught-exception handler for scheduler threads. It passes the throwable, tagged with the
 * thread name given at construction, to the owning service's error log. Because the method is
 * synchronized, crashes on different threads are logged one at a time.
 */
package app.session2;

public final class CrashHandler implements Thread.UncaughtExceptionHandler
{
    public final Scheduler owner;
    public final String threadName;

    public CrashHandler(final Scheduler owner, final String threadName) {
        this.owner = owner;
        this.threadName = threadName;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        final Logger logger = ((MeasurementService)this.owner.service).logger;
        MeasurementService.checkInitialized(logger);
        logger.errors.log(throwable, this.threadName);
    }
}
