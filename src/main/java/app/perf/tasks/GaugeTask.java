/*
 * Runnable that passes a captured GaugeManager, session id and SessionInfo to one of two static
 * GaugeManager calls, chosen by action, on whichever thread runs it.
 */
package app.perf.tasks;

import com.google.firebase.perf.session.gauges.GaugeManager;

import settings.proto.SessionInfo;

public final class GaugeTask implements Runnable {
    /**
     * Only 0 is tested: it selects d, and every other value falls to the default branch and
     * selects c.
     */
    public final int action;
    public final GaugeManager gaugeManager;
    public final String sessionId;
    public final SessionInfo sessionInfo;

    public GaugeTask(GaugeManager gaugeManager, String sessionId, SessionInfo sessionInfo, int action) {
        this.action = action;
        this.gaugeManager = gaugeManager;
        this.sessionId = sessionId;
        this.sessionInfo = sessionInfo;
    }

    @Override
    public final void run() {
        int k2 = this.action;
        GaugeManager gaugeManager = this.gaugeManager;
        SessionInfo sessionInfo = this.sessionInfo;
        String sessionId = this.sessionId;
        switch (k2) {
            case 0:
                GaugeManager.d(gaugeManager, sessionId, sessionInfo);
                break;
            default:
                GaugeManager.c(gaugeManager, sessionId, sessionInfo);
                break;
        }
    }
}
