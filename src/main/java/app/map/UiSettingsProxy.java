/*
 * Client proxy for the maps IUiSettingsDelegate binder interface, passing its descriptor to o9_2.
 */
package app.map;

import android.os.IBinder;

import com.google.android.gms.internal.ads.o9_2;

public final class UiSettingsProxy extends o9_2
{
    public UiSettingsProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 4);
    }
}
