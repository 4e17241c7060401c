/*
 * Maps an integer type code to a Scheduler2. Code 0 gives the shared main-thread HandlerScheduler,
 * codes 2, 3 and 4 each pick a fixed instance, and any other code, including 1, falls through to
 * vi.d_2.a. call() returns the same result as createScheduler() for every code.
 */
package scheduler;

import app.reactive.Scheduler2;

import java.util.concurrent.Callable;

public final class SchedulerCallable implements Callable {

    public final int schedulerType;

    public SchedulerCallable(int schedulerType) {
        this.schedulerType = schedulerType;
    }

    public final Scheduler2 createScheduler() {
        switch (this.schedulerType) {
            case 0:
                return AndroidSchedulers.mainThread;
            case 2:
                return vi.a_2.a;
            case 3:
                return vi.b_2.a;
            case 4:
                return vi.c_2.a;
            default:
                // Any code not listed above, such as 1 or a negative value, lands here.
                return vi.d_2.a;
        }
    }

    @Override
    public final Object call() {
        switch (this.schedulerType) {
            case 0:
                return createScheduler();
            case 2:
                return createScheduler();
            case 3:
                return createScheduler();
            case 4:
                return createScheduler();
            default:
                return createScheduler();
        }
    }
}
