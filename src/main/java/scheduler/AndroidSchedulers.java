/*
 * Shares one HandlerScheduler that posts work onto the main looper's thread.
 */
package scheduler;

import android.os.Handler;
import android.os.Looper;

public abstract class AndroidSchedulers {
    public static final HandlerScheduler mainThread = new HandlerScheduler(new Handler(Looper.getMainLooper()));
}
