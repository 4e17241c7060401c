/*
 * Pairs an int code with one ConnectionConfiguration and writes them as fields 2 and 3 of one
 * parcel object. Reading back goes through CREATOR.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.ConnectionConfiguration;

import parcel.AbstractSafeParcelable;

import views.ViewBindings;

public final class ConnectionConfigHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionConfigHolder> CREATOR = new ParcelCreatorById(20);
    public final int code;
    public final ConnectionConfiguration config;

    public ConnectionConfigHolder(int i, ConnectionConfiguration connectionConfiguration) {
        this.code = i;
        this.config = connectionConfiguration;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ViewBindings.beginObjectHeader(parcel, 20293);
        ViewBindings.writeInt(parcel, 2, this.code);
        // The writeToParcel flags are passed on, so the nested configuration is written with the
        // same flags as its container.
        ViewBindings.writeParcelable(parcel, 3, this.config, i);
        ViewBindings.finishObjectHeader(parcel, beginObjectHeader);
    }
}
