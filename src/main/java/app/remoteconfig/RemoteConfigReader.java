package app.remoteconfig;

import android.util.Log;

import androidx.emoji2.text.u_2;

import com.google.android.gms.tasks.Tasks;

import config.RemoteConfigDefaults;

import gb.g_2;

import gd.b_2;
import gd.j_2;

import hd.c_2;
import hd.d_2;
import hd.h_2;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import ob.i_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each getter tries the activated value first, then the defaults, then a type fallback (false, 0
 * or "").
 */
public final class RemoteConfigReader {
    public final u_2 executor;
    public final b_2 remoteConfig;

    public RemoteConfigReader() {
        u_2 base = new u_2(4);
        this.executor = new u_2(base);
        g_2 app = g_2.c();
        b_2 config = ((j_2) app.b(j_2.class)).b("firebase");
        Map<String, Object> defaults = RemoteConfigDefaults.DEFAULTS;
        HashMap hashMap = new HashMap();
        // Every default becomes a string. byte[] values are decoded with the platform charset and
        // all others use toString, so a null value throws NullPointerException.
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                hashMap.put(entry.getKey(), new String((byte[]) value));
            } else {
                hashMap.put(entry.getKey(), value.toString());
            }
        }
        try {
            Date date = d_2.g;
            new JSONObject();
            Date date2 = d_2.g;
            config.e.c(new d_2(new JSONObject(hashMap), date2, new JSONArray(), new JSONObject(), 0L)).onSuccessTask(i_2.INSTANCE, new pc.j_2(4));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult((Object) null);
        }
        Tasks.call(config.b, new pc.i_2(config, 1, this.executor));
        config.a();
        this.remoteConfig = config;
    }

    public final boolean getBoolean(String str) {
        h_2 handler = this.remoteConfig.g;
        c_2 configStorageWriter = handler.c;
        String activeValue = h_2.d(configStorageWriter, str);
        Pattern pattern = h_2.e;
        Pattern pattern2 = h_2.f;
        if (activeValue != null) {
            // An active value that matches neither pattern is not read as false. It falls through
            // to the defaults.
            if (pattern.matcher(activeValue).matches()) {
                // handler.a is called only when the active value is used, never for a default.
                handler.a(h_2.b(configStorageWriter), str);
                return true;
            }
            if (pattern2.matcher(activeValue).matches()) {
                handler.a(h_2.b(configStorageWriter), str);
                return false;
            }
        }
        String defaultValue = h_2.d(handler.d, str);
        if (defaultValue != null) {
            if (pattern.matcher(defaultValue).matches()) {
                return true;
            }
            if (pattern2.matcher(defaultValue).matches()) {
                return false;
            }
        }
        // Reached when neither source holds a value matching either pattern.
        h_2.e(str, "Boolean");
        return false;
    }

    public final int getInt(String str) {
        h_2 handler = this.remoteConfig.g;
        c_2 configStorageWriter = handler.c;
        d_2 activeConfig = h_2.b(configStorageWriter);
        Long defaultValue = null;
        Long activeValue;
        if (activeConfig != null) {
            try {
                activeValue = activeConfig.b.getLong(str);
            } catch (JSONException e) {
                activeValue = null;
            }
        } else {
            activeValue = null;
        }
        long longValue;
        if (activeValue != null) {
            handler.a(h_2.b(configStorageWriter), str);
            longValue = activeValue;
        } else {
            d_2 defaultConfig = h_2.b(handler.d);
            if (defaultConfig != null) {
                try {
                    defaultValue = defaultConfig.b.getLong(str);
                } catch (JSONException e) {
                    // Missing or non-numeric default; falls back below.
                }
            }
            if (defaultValue != null) {
                longValue = defaultValue;
            } else {
                h_2.e(str, "Long");
                longValue = 0L;
            }
        }
        // The long is narrowed to int, and out-of-range values wrap. For example, 4294967297
        // becomes 1 and 2147483648 becomes -2147483648.
        return (int) longValue;
    }

    public final String getString(String str) {
        h_2 handler = this.remoteConfig.g;
        c_2 configStorageWriter = handler.c;
        String value = h_2.d(configStorageWriter, str);
        if (value != null) {
            handler.a(h_2.b(configStorageWriter), str);
        } else {
            value = h_2.d(handler.d, str);
            if (value == null) {
                h_2.e(str, "String");
                // Missing from both sources: the empty string is returned, never null.
                value = "";
            }
        }
        return value;
    }
}
