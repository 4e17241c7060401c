/*
 * Shared boolean-flag supplier. get() reads Flags.all so the Flags class is initialized, null- and
 * type-checks the provider from l9_2.d.c.j() via its casts and getClass(), then returns n9_2.a's
 * boolean.
 */
package app.session2;

import com.google.android.gms.internal.measurement.l9_2;
import com.google.android.gms.internal.measurement.m9_2;
import com.google.android.gms.internal.measurement.n9_2;

import java.util.List;

public final class ClientFlagC implements FlagSupplier
{

    public static final ClientFlagC INSTANCE;

    static {
        INSTANCE = new ClientFlagC();
    }

    @Override
    public final Object get() {
        List flags = Flags.all;
        ((n9_2)((m9_2)l9_2.d.c.j())).getClass();
        return ((Boolean) n9_2.a.b()).booleanValue();
    }
}
