package utils;

import android.content.Context;

/**
 * Display rules of the Quran lists: with the app in Arabic, the translated and transliterated sura
 * names add nothing to the Arabic one and are hidden.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static boolean shouldHideTranslation(Context context) {
        return "ar".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    public static boolean shouldHideTransliteration(Context context) {
        return shouldHideTranslation(context);
    }
}
