package app;

import android.content.Context;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

/**
 * The app's locale helper: the first locale of the context's configuration.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static Locale getLocale(Context context) {
        return ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
    }
}
