/*
 * Builds a Context whose resources use a chosen locale. On its first call in the process,
 * wrapContext reads a stored language and country from private shared preferences, falling back to
 * the current default locale's values for missing keys. It installs the result as the JVM default
 * and sets a flag so later calls skip that read. It then passes the default locale to
 * createLocalizedContext, which returns a new configuration context unless the given context is an
 * Application already using that exact locale.
 */
package app.locale;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class LocaleHelper {
    /**
     * Set to true by this class once wrapContext has loaded the stored locale, and never set back
     * to false here. Later edits to the stored preferences are therefore not reread by wrapContext
     * in the same process.
     */
    public static boolean initialized;

    static {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
    }

    public static Context createLocalizedContext(Context context, Locale locale) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Configuration currentConfiguration = context.getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue(currentConfiguration, "resources.configuration");
        Locale locale2 = currentConfiguration.getLocales().get(0);
        Intrinsics.checkNotNullExpressionValue(locale2, "{\n        locales.get(0)\n    }");
        // Both conditions must hold. An Activity or other non-Application context always gets a
        // fresh configuration context, even when its first locale already matches.
        if (Intrinsics.areEqual(locale2, locale) && (context instanceof Application)) {
            return context;
        }
        // Copies the current configuration so that only the locale and the layout direction
        // change. The layout direction follows the locale, so a right-to-left locale flips it.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        Intrinsics.checkNotNullExpressionValue(configuration, "configuration");
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        Context createConfigurationContext = context.createConfigurationContext(configuration);
        Intrinsics.checkNotNullExpressionValue(createConfigurationContext, "{\n            context.cr\u2026(configuration)\n        }");
        return createConfigurationContext;
    }

    public static Context wrapContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!initialized) {
            // The preferences file is named after this class's fully qualified name and opened
            // with mode 0, which is private.
            SharedPreferences sharedPreferences = context.getSharedPreferences(LocaleHelper.class.getName(), 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
            Locale defaultLocale = Locale.getDefault();
            String language = sharedPreferences.getString("Locale.Helper.Selected.Language", defaultLocale.getLanguage());
            Locale locale = null;
            // A locale is built only when both stored strings are non-null. Otherwise the current
            // default locale is kept and reinstalled.
            if (language != null) {
                String country = sharedPreferences.getString("Locale.Helper.Selected.Country", defaultLocale.getCountry());
                if (country != null) {
                    locale = new Locale(language, country);
                }
            }
            if (locale != null) {
                defaultLocale = locale;
            }
            Locale.setDefault(defaultLocale);
            initialized = true;
        }
        Locale locale2 = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
        return createLocalizedContext(context, locale2);
    }
}
