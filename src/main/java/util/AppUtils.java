package util;

import android.content.Context;

/** Screen helpers. */
public final class AppUtils {
    private AppUtils() {
    }

    /** A tablet is a screen whose smallest side is at least 600dp. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
