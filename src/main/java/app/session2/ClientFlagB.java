/*
 * Shared boolean-flag supplier. get() reads Flags.all so the Flags class is initialized, null- and
 * type-checks the provider from da_2.d.c.j() via its casts and getClass(), then returns fa_2.b's
 * boolean.
 */
package app.session2;

import com.google.android.gms.internal.measurement.da_2;
import com.google.android.gms.internal.measurement.ea_2;
import com.google.android.gms.internal.measurement.fa_2;

import java.util.List;

public final class ClientFlagB implements FlagSupplier
{

    public static final ClientFlagB INSTANCE;

    static {
        INSTANCE = new ClientFlagB();
    }

    @Override
    public final Object get() {
        List flags = Flags.all;
        ((fa_2)((ea_2)da_2.d.c.j())).getClass();
        return ((Boolean) fa_2.b.b()).booleanValue();
    }
}
