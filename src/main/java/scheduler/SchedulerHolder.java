package scheduler;

import app.reactive.Scheduler2;

public abstract class SchedulerHolder {
    public static final Scheduler2 scheduler;

    static {
        Scheduler2 created;
        try {
            // A null result or any thrown failure is rethrown through si.d_2.a, which aborts class
            // initialization.
            created = (Scheduler2) new SchedulerCallable(0).call();
            if (created == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable throwable) {
            throw si.d_2.a(throwable);
        }
        scheduler = created;
    }

    public static Scheduler2 getScheduler() {
        if (scheduler != null) {
            return scheduler;
        }
        throw new NullPointerException("scheduler == null");
    }
}
