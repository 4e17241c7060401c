/*
 * Records a label and a start instant from SystemClock.elapsedRealtime, which keeps counting
 * through deep sleep and ignores wall-clock changes; the component must supply a non-null clock.
 */
package app.session2;

import android.os.SystemClock;

public final class StartTimer
{

    public final long startTime;
    public final String label;

    public StartTimer(final TimedComponent component, final String label) {
        this.label = label;
        component.getClock().getClass();
        this.startTime = SystemClock.elapsedRealtime();
    }
}
