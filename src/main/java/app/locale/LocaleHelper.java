package app.locale;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

import nd.Intrinsics;

public abstract class LocaleHelper {
    public static boolean initialized;

    static {
        Locale locale = Locale.getDefault();
        Intrinsics.y(locale, "getDefault()");
    }

    public static Context createLocalizedContext(Context context, Locale locale) {
        Intrinsics.z(context, "<this>");
        Configuration currentConfiguration = context.getResources().getConfiguration();
        Intrinsics.y(currentConfiguration, "resources.configuration");
        Locale locale2 = currentConfiguration.getLocales().get(0);
        Intrinsics.y(locale2, "{\n        locales.get(0)\n    }");
        // The context is reused only for an Application that already has the locale. Any other
        // context gets a new configuration context.
        if (Intrinsics.n(locale2, locale) && (context instanceof Application)) {
            return context;
        }
        Configuration configuration = context.getResources().getConfiguration();
        Intrinsics.y(configuration, "configuration");
        configuration.setLocale(locale);
        // The layout direction follows the locale, so right-to-left languages mirror the layout.
        configuration.setLayoutDirection(locale);
        Context createConfigurationContext = context.createConfigurationContext(configuration);
        Intrinsics.y(createConfigurationContext, "{\n            context.cr\u2026(configuration)\n        }");
        return createConfigurationContext;
    }

    public static Context wrapContext(Context context) {
        Intrinsics.z(context, "context");
        // Saved preferences are read once per process. Later calls use the current
        // Locale.getDefault, so preference changes made afterwards are not picked up here until
        // initialized is false again.
        if (!initialized) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(LocaleHelper.class.getName(), 0);
            Intrinsics.y(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
            Locale defaultLocale = Locale.getDefault();
            // If no language or country is saved, the current default's own values are used, which
            // leaves the default locale unchanged.
            String string = sharedPreferences.getString("Locale.Helper.Selected.Language", defaultLocale.getLanguage());
            Locale locale = null;
            if (string != null) {
                String string2 = sharedPreferences.getString("Locale.Helper.Selected.Country", defaultLocale.getCountry());
                if (string2 != null) {
                    locale = new Locale(string, string2);
                }
            }
            if (locale != null) {
                defaultLocale = locale;
            }
            // This changes the default locale for the whole process, not just this context.
            Locale.setDefault(defaultLocale);
            initialized = true;
        }
        Locale locale2 = Locale.getDefault();
        Intrinsics.y(locale2, "getDefault()");
        return createLocalizedContext(context, locale2);
    }
}
