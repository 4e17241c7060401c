/*
 * Defines a fixed light palette and a fixed dark palette plus shared color constants, all computed
 * once in the static initializer. It also has a Theme entry that picks one palette and passes it,
 * with the caller's content, to cj.f_2.j. Theme uses the system night mode for darkTheme when bit
 * 1 of defaults is set. It then stores an AppThemeRestarter holding the resolved darkTheme, the
 * content, changed and defaults in the scope returned by s(), when that scope is non-null. The
 * get*Color helpers choose a constant by the k() result of the colors argument, except
 * getOutlineColor, which returns outlineColor whatever is passed.
 */
package app.ui3;

import android.content.res.Configuration;

import androidx.compose.ui.platform.h0_2;

import i0.h_2;
import i0.k2_2;
import i0.l1_2;
import i0.x_2;

import lj.e_2;

import nd.o_2;

import y0.r_2;

public abstract class AppTheme2 {

    public static final long accentColor;
    public static final long accentDisabledColor;
    public static final long outlineColor;
    public static final long primaryColor;
    public static final long primaryDisabledColor;
    public static final long secondaryColor;
    public static final long secondaryDisabledColor;
    public static final long surfaceColor;
    public static final long surfaceVariantColor;
    public static final f0.i_2 darkColors;
    public static final f0.i_2 lightColors;

    static {
        long primary = pa.b_2.e(4278224247L);
        primaryColor = primary;
        // Derived from primary through r_2.b with factor 0.5, so changing the primary literal
        // moves both primaryColor and this constant.
        primaryDisabledColor = r_2.b(primary, 0.5f);
        r_2.b(primary, 0.7f);
        // darkSecondary is the second argument of both palettes; the public secondaryColor field
        // is a separate value.
        long darkSecondary = pa.b_2.e(2986366795L);
        secondaryColor = pa.b_2.e(4294440951L);
        secondaryDisabledColor = r_2.b(secondaryColor, 0.1f);
        pa.b_2.e(4294967295L);
        long surface = r_2.c;
        // Both surfaceVariantColor and surfaceColor come from r_2.c, with factors 0.2 and 0.5. The
        // unmodified r_2.c is the surface in both palettes and the fallback of the accent and
        // primary getters.
        surfaceVariantColor = r_2.b(surface, 0.2f);
        surfaceColor = r_2.b(surface, 0.5f);
        r_2.b(surface, 0.5f);
        long accent = pa.b_2.e(4278190080L);
        accentColor = accent;
        accentDisabledColor = r_2.b(accent, 0.2f);
        r_2.b(accent, 0.5f);
        r_2.b(accent, 0.7f);
        pa.b_2.e(4279763293L);
        outlineColor = pa.b_2.e(4292452125L);
        k2_2 localColors = f0.j_2.a;
        darkColors = new f0.i_2(primary, darkSecondary, primary, primary, pa.b_2.e(4279374354L), pa.b_2.e(4279374354L), pa.b_2.e(4291782265L), surface, surface, surface, surface, r_2.b, false);
        // lightColors reuses primary, darkSecondary and surface from above; only darkColors gets
        // its own extra literals.
        lightColors = f0.j_2.c(primary, darkSecondary, primary, surface, surface, 3704);
    }

    public static final void Theme(boolean darkTheme, e_2 content, h_2 composer, int changed, int defaults) {
        o_2.z(content, "content");
        x_2 composerImpl = (x_2) composer;
        composerImpl.X(514115813);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= (defaults & 1) == 0 && composerImpl.f(darkTheme) ? 4 : 2;
        }
        // Bit 2 of defaults adds 48 to dirty directly, without calling e(content).
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.e(content) ? 32 : 16;
        }
        // Example: with changed 0 and defaults 1, the darkTheme step adds 2. If e(content) is
        // false, the content step adds 16, so dirty is 18. Since 18 & 91 is 18, when x() is also
        // true only Q() runs and no palette is chosen.
        if ((dirty & 91) == 18 && composerImpl.x()) {
            composerImpl.Q();
        } else {
            composerImpl.S();
            if ((changed & 1) == 0 || composerImpl.w()) {
                // The system value is applied only in this branch; in the else branch darkTheme
                // keeps the caller's value even when bit 1 of defaults is set.
                if ((defaults & 1) != 0) {
                    // Default to the system night mode
                    darkTheme = (((Configuration) composerImpl.j(h0_2.a)).uiMode & 48) == 32;
                    // -15 has every bit set except those for 2, 4 and 8, so this clears the
                    // darkTheme part of dirty once the system value has replaced it.
                    dirty &= -15;
                }
            } else {
                composerImpl.Q();
                if ((defaults & 1) != 0) {
                    dirty &= -15;
                }
            }
            composerImpl.r();
            // (dirty << 6) & 7168 moves the 16, 32 and 64 bits set for content up to 1024, 2048
            // and 4096, and drops every other bit before passing the flags on.
            cj.f_2.j(darkTheme ? darkColors : lightColors, null, null, content, composerImpl, (dirty << 6) & 7168, 6);
        }
        l1_2 scope = composerImpl.s();
        if (scope != null) {
            // The restarter keeps darkTheme as resolved above, not necessarily the caller's
            // argument, together with the original changed and defaults.
            scope.d = new AppThemeRestarter(darkTheme, content, changed, defaults);
        }
    }

    public static final long getAccentColor(f0.i_2 colors, h_2 composer) {
        o_2.z(colors, "<this>");
        x_2 composerImpl = (x_2) composer;
        composerImpl.W(342375557);
        // Returns accentColor when k() is true and r_2.c otherwise; getPrimaryColor follows the
        // same pattern with primaryColor.
        long color = colors.k() ? accentColor : r_2.c;
        composerImpl.q(false);
        return color;
    }

    public static final long getOutlineColor(f0.i_2 colors, h_2 composer) {
        o_2.z(colors, "<this>");
        x_2 composerImpl = (x_2) composer;
        composerImpl.W(587071909);
        composerImpl.q(false);
        return outlineColor;
    }

    public static final long getPrimaryColor(f0.i_2 colors, h_2 composer) {
        o_2.z(colors, "<this>");
        x_2 composerImpl = (x_2) composer;
        composerImpl.W(-695400187);
        long color = colors.k() ? primaryColor : r_2.c;
        composerImpl.q(false);
        return color;
    }

    public static final long getSecondaryColor(f0.i_2 colors, h_2 composer) {
        o_2.z(colors, "<this>");
        x_2 composerImpl = (x_2) composer;
        composerImpl.W(-227490325);
        // Unlike the accent and primary helpers, the false case here is secondaryDisabledColor
        // rather than r_2.c.
        long color = colors.k() ? secondaryColor : secondaryDisabledColor;
        composerImpl.q(false);
        return color;
    }
}
