/*
 * Shared string-flag supplier. get() reads Flags.all so the Flags class is initialized, checks the
 * provider from i7_2.d.j() by cast and getClass(), and returns k7_2.K's value cast to String.
 */
package app.session2;

import com.google.android.gms.internal.measurement.i7_2;
import com.google.android.gms.internal.measurement.k7_2;

import java.util.List;

public final class StringFlagSupplier implements FlagSupplier
{

    public static final StringFlagSupplier INSTANCE;

    static {
        INSTANCE = new StringFlagSupplier();
    }

    @Override
    public final Object get() {
        List flags = Flags.all;
        ((k7_2)i7_2.d.j()).getClass();
        return (String) k7_2.K.b();
    }
}
