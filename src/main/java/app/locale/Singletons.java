/*
 * Holds one process-wide lazy set of strings. Its value comes from invoking
 * RtlLocales.RTL_LANGUAGES as a Function0 on first access.
 */
package app.locale;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public abstract class Singletons {
    public static final Lazy<Set<String>> instance;

    static {
        RtlLocales rtlLocales = RtlLocales.RTL_LANGUAGES;
        instance = LazyKt.lazy((Function0) rtlLocales);
    }
}
