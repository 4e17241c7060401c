/*
 * Shared long-flag supplier. get() reads Flags.all so the Flags class is initialized, checks the
 * provider from i7_2.d.j() by cast and getClass(), and returns k7_2.v's value as a long.
 */
package app.session2;

import com.google.android.gms.internal.measurement.i7_2;
import com.google.android.gms.internal.measurement.k7_2;

import java.util.List;

public final class LongFlagSupplier implements FlagSupplier
{

    public static final LongFlagSupplier INSTANCE;

    static {
        INSTANCE = new LongFlagSupplier();
    }

    @Override
    public final Object get() {
        List flags = Flags.all;
        ((k7_2)i7_2.d.j()).getClass();
        return ((Long) k7_2.v.b()).longValue();
    }
}
