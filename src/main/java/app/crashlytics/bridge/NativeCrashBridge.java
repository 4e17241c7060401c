/*
 * Hands Crashlytics native session calls to a delegate held in an AtomicReference, so every thread
 * reads the latest value without locking. The constructor registers a SessionListener tied to this
 * bridge with the event bus. Query methods read the reference on each call and fall back to "no
 * session" or false while it is null. Open requests never go to the delegate directly; they are
 * queued on the event bus as SessionOpener listeners.
 */
package app.crashlytics.bridge;

import android.util.Log;

import app.crashlytics.data.SessionData;

import app.events.EventBus;

import app.listeners.SessionListener;

import app.records.NestedRecord;

import app.sessions.SessionOpener;

import app.ui2.ComposeColumnUtils;

import app.values.ValueSource;

import java.util.concurrent.atomic.AtomicReference;

// Forwards calls to the native delegate once it has been provided; until then reports no session.
public final class NativeCrashBridge implements NativeSessionDelegate {
    /**
     * Shared placeholder returned by findSession whenever no delegate is set.
     */
    public static final NestedRecord NO_SESSION = new NestedRecord((ComposeColumnUtils) null);
    public final EventBus eventBus;
    /**
     * Starts null; findSession, isAvailable and hasSession each treat null as no native support.
     */
    public final AtomicReference<NativeSessionDelegate> delegate = new AtomicReference<>(null);

    public NativeCrashBridge(EventBus eventBus) {
        this.eventBus = eventBus;
        SessionListener sessionListener = new SessionListener(this, 20);
        ((ValueSource) eventBus).addListener(sessionListener);
    }

    public final NestedRecord findSession(String sessionId) {
        // Read once into a local, so the null check and the call use the same delegate even if the
        // reference changes in between.
        NativeSessionDelegate nativeSessionDelegate = (NativeSessionDelegate) this.delegate.get();
        return nativeSessionDelegate == null ? NO_SESSION : nativeSessionDelegate.findSession(sessionId);
    }

    public final boolean isAvailable() {
        NativeSessionDelegate nativeSessionDelegate = (NativeSessionDelegate) this.delegate.get();
        if (nativeSessionDelegate == null || !nativeSessionDelegate.isAvailable()) {
            return false;
        }
        return true;
    }

    public final boolean hasSession(String sessionId) {
        NativeSessionDelegate nativeSessionDelegate = (NativeSessionDelegate) this.delegate.get();
        if (nativeSessionDelegate == null || !nativeSessionDelegate.hasSession(sessionId)) {
            return false;
        }
        return true;
    }

    /**
     * Logs only when the Crashlytics tag allows verbose level (2 is Log.VERBOSE). The four
     * arguments then go into a SessionOpener added to the event bus, instead of being passed to
     * the delegate.
     */
    public final void openSession(String sessionId, String name, long time, SessionData sessionData) {
        String message = ComposeColumnUtils.concat("Deferring native open session: ", sessionId);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, (Throwable) null);
        }
        SessionOpener sessionOpener = new SessionOpener(sessionId, name, time, sessionData, 3);
        ((ValueSource) this.eventBus).addListener(sessionOpener);
    }
}
