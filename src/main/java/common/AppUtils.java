package common;

import android.content.Context;

/**
 * Locale checks of the app's screens and notifications.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** Whether the app shows its Arabic texts (its locale is Arabic). */
    public static boolean isArabic(Context context) {
        return "ar".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
