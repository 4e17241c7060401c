/*
 * Holds one public static array of two fixed int ids.
 */
package app.attrs;

public abstract class ThemeAttrs {
    public static final int[] themeAttrIds = {16843014, 16843233};
}
