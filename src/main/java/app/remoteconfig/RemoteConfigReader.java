/*
 * Reads Firebase Remote Config values with a fallback to the local defaults map. The constructor
 * registers RemoteConfigDefaults.DEFAULTS and starts a fetch-and-activate without waiting for
 * either, so early reads may see only static values. In that case valueOf substitutes the map
 * entry as text, and getBoolean, getInt and getString convert that text.
 */
package app.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import config.RemoteConfigDefaults;

import java.util.Map;

public final class RemoteConfigReader {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigReader() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Map<String, Object> defaults = RemoteConfigDefaults.DEFAULTS;
        config.setDefaultsAsync(defaults);
        config.fetchAndActivate();
        this.remoteConfig = config;
    }

    /**
     * The value to read: the activated or default one, or, while the defaults are still being stored,
     * the default straight from the map. Null when neither holds the key.
     */
    private String valueOf(String str) {
        FirebaseRemoteConfigValue value = this.remoteConfig.getValue(str);
        // VALUE_SOURCE_STATIC means no remote or stored default value exists yet for the key.
        if (value.getSource() != FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return value.asString();
        }
        Object fallback = RemoteConfigDefaults.DEFAULTS.get(str);
        return fallback == null ? null : fallback.toString();
    }

    public final boolean getBoolean(String str) {
        FirebaseRemoteConfigValue value = this.remoteConfig.getValue(str);
        // This uses the same source check as valueOf, so asBoolean handles stored values. Static
        // values go through Boolean.parseBoolean, which gives false for null or for anything but
        // "true" in any letter case.
        if (value.getSource() != FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return value.asBoolean();
        }
        return Boolean.parseBoolean(valueOf(str));
    }

    public final int getInt(String str) {
        String value = valueOf(str);
        // The value is parsed as a long and then narrowed, so "4294967297" becomes 1. A missing
        // key gives 0, and non-numeric text throws NumberFormatException.
        return value == null ? 0 : (int) Long.parseLong(value.trim());
    }

    public final String getString(String str) {
        String value = valueOf(str);
        // A missing key yields an empty string, never null.
        return value == null ? "" : value;
    }
}
