package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's event and screen logger over Firebase Analytics (app.analytics.Analytics holds the
 * Firebase instance). tracker is the shared instance the screens hold; MuslimApp sets it at start.
 */
public class Analytics {
    public static Analytics tracker;

    public static void logEvent(Bundle params, String name) {
        app.analytics.Analytics.getFirebaseAnalytics().logEvent(name, params);
    }

    public static void logScreen(String name) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, name);
        logEvent(params, FirebaseAnalytics.Event.SCREEN_VIEW);
    }
}
