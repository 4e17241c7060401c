/* Stand-in for Play services Wearable (play-services-wearable, served only by Google Maven and
 * talking to the Play services app, which no machine here has). Only the members the app calls;
 * the data client records the items put to it. */
package com.google.android.gms.wearable;

import java.util.HashMap;

public class DataMap {
    private final HashMap<String, Object> map = new HashMap<>();

    public void putString(String key, String value) {
        map.put(key, value);
    }

    public void putLong(String key, long value) {
        map.put(key, value);
    }

    public String getString(String key) {
        return (String) map.get(key);
    }

    public long getLong(String key) {
        Object value = map.get(key);
        return value == null ? 0L : (Long) value;
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
