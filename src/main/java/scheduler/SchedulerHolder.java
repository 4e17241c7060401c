/*
 * Captures RxJava's main-thread Scheduler once, when the class is first initialized, and hands it
 * out through getScheduler.
 */
package scheduler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public abstract class SchedulerHolder {
    public static final Scheduler scheduler;

    static {
        Scheduler created;
        try {
            // A null result or any thrown failure is rethrown through ExceptionHelper.wrapOrThrow, which aborts class
            // initialization.
            created = AndroidSchedulers.mainThread();
            if (created == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable throwable) {
            throw ExceptionHelper.wrapOrThrow(throwable);
        }
        scheduler = created;
    }

    public static Scheduler getScheduler() {
        // Class initialization already rejects a null result, so once this class has loaded the
        // field is set and this check only guards that rule.
        if (scheduler != null) {
            return scheduler;
        }
        throw new NullPointerException("scheduler == null");
    }
}
