/*
 * Deferred work item whose two constructors each set mode, and mode picks the branch run() takes.
 * Mode 0 holds an EventDispatcher and two state snapshots: it prepares and dispatches the first
 * snapshot, then links it to the second if the screen-link flag is on. Mode 1 holds a
 * ScreenTracker and two ScreenInfo values and forwards them, with time and flag, to
 * onScreenChange.
 */
package app.session2;

import com.google.android.gms.internal.measurement.u9_2;

public final class DispatchRunnable implements Runnable {

    public final ServiceWorker owner;
    public final Object target;
    public final long time;
    public final boolean flag;
    public final Object extra;
    public final int mode;

    public DispatchRunnable(
            final EventDispatcher owner,
            final StateSnapshot target,
            final long time,
            final boolean flag,
            final StateSnapshot extra
    ) {
        mode = 0;
        this.owner = owner;
        this.target = target;
        this.time = time;
        this.flag = flag;
        this.extra = extra;
    }
    
    public DispatchRunnable(
            ScreenTracker owner,
            ScreenInfo target,
            ScreenInfo upgraded,
            long time,
            boolean flag
    ) {
        mode = 1;
        this.owner = owner;
        this.target = target;
        this.extra = upgraded;
        this.time = time;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object extra = this.extra;
        Object target = this.target;
        ServiceWorker owner = this.owner;
        switch (mode)
        {
            case 0:
            {
                final EventDispatcher dispatcher = (EventDispatcher)owner;
                final StateSnapshot snapshot = (StateSnapshot)target;
                // The order is fixed: prepare, then dispatch with false as the fourth argument and
                // the stored flag as the fifth, then the optional link.
                dispatcher.prepare(snapshot);
                EventDispatcher.dispatch(dispatcher, snapshot, time, false, flag);
                u9_2.b();
                // The link step runs only when the service config enables Flags.screenLinkFlag,
                // which is queried with a null key; it pairs target with extra as the second
                // snapshot.
                if (((MeasurementService)dispatcher.service).config.isEnabled(null, Flags.screenLinkFlag)) {
                    EventDispatcher.link(dispatcher, snapshot, (StateSnapshot)extra);
                }
                break;
            }
            // Any mode other than 0 lands here; only the second constructor sets such a mode (1).
            default:
            {
                ((ScreenTracker)owner).onScreenChange((ScreenInfo)target, (ScreenInfo)extra, time, flag, null);
                break;
            }
        }
    }
}
