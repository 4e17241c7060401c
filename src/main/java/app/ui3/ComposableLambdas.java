/*
 * Holds two shared p0.d_2 values, each built once at class load by s8.a_2.x from a QuranFunctions
 * content and its own fixed key.
 */
package app.ui3;

import app.quran2.QuranFunctions;

public abstract class ComposableLambdas {
    public static final p0.d_2 fallbackLambda = s8.a_2.x(-1360114094, QuranFunctions.fallbackContent, false);
    public static final p0.d_2 defaultLambda = s8.a_2.x(1845648813, QuranFunctions.defaultContent, false);
}
