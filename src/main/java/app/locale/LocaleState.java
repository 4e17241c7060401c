/*
 * Holds a current locale, set to the JVM default at construction, and a
 * LocaleHelperAppCompatDelegate reference. This class never changes either field after
 * construction.
 */
package app.locale;

import androidx.appcompat.app.LocaleHelperAppCompatDelegate;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleState {

    public Locale locale;

    public LocaleHelperAppCompatDelegate store;

    public LocaleState() {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        this.locale = locale;
    }
}
