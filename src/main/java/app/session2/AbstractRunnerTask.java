/*
 * Base for tasks that must run on the measurement scheduler's thread; checkThread asserts this
 * through the owning service's scheduler, after checking that the scheduler is initialized.
 */
package app.session2;

public abstract class AbstractRunnerTask extends core.ServiceComponent
{
    @Override
    public final void checkThread() {
        final Scheduler scheduler = ((MeasurementService)this.service).scheduler;
        MeasurementService.checkInitialized(scheduler);
        scheduler.checkThread();
    }

    protected AbstractRunnerTask() {
        super((MeasurementService) null);
    }
}
