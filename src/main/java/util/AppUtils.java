package util;

import android.content.Context;
import android.view.View;

/** Screen helpers. */
public final class AppUtils {
    private AppUtils() {
    }

    /** A tablet is a screen whose smallest side is at least 600dp. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Whether the context's layout runs right to left (an Arabic or other RTL locale). */
    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
