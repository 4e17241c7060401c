package app.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import config.RemoteConfigDefaults;

import java.util.Map;

/**
 * Each getter gives the activated value first, then the defaults, then a type fallback (false, 0
 * or "").
 */
public final class RemoteConfigReader {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigReader() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Map<String, Object> defaults = RemoteConfigDefaults.DEFAULTS;
        config.setDefaultsAsync(defaults);
        config.fetchAndActivate();
        this.remoteConfig = config;
    }

    public final boolean getBoolean(String str) {
        return this.remoteConfig.getBoolean(str);
    }

    public final int getInt(String str) {
        // The long is narrowed to int, and out-of-range values wrap. For example, 4294967297
        // becomes 1 and 2147483648 becomes -2147483648.
        return (int) this.remoteConfig.getLong(str);
    }

    public final String getString(String str) {
        // Missing from both sources: the empty string is returned, never null.
        return this.remoteConfig.getString(str);
    }
}
