package app.widget;

import android.content.Context;

import app.analytics.UserPropertiesManager;
import app.storage.PrefserStore;

/**
 * Static holders set once at start by app.storage.PreferencesHolder.
 */
public final class AppContainer {
    public static Context context;
    public static PrefserStore preferences;
    public static UserPropertiesManager userPropertiesManager;

    private AppContainer() {
    }
}
