/*
 * Callback that receives one PerfSession per call to onSession.
 */
package app.session;

public interface SessionListener {
    void onSession(PerfSession session);
}
