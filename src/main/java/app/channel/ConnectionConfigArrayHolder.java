/*
 * Pairs an int code with an array of ConnectionConfiguration and writes them as fields 2 and 3 of
 * one parcel object. The flags given to writeToParcel are forwarded, so every array element is
 * written with the same flags.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.ConnectionConfiguration;

import parcel.AbstractSafeParcelable;

import views.ViewBindings;

public final class ConnectionConfigArrayHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionConfigArrayHolder> CREATOR = new ParcelCreatorById(21);
    public final int code;
    public final ConnectionConfiguration[] configs;

    /**
     * The array reference is kept as given, so later changes the caller makes to its elements show
     * through here.
     */
    public ConnectionConfigArrayHolder(int i, ConnectionConfiguration[] connectionConfigurationArr) {
        this.code = i;
        this.configs = connectionConfigurationArr;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ViewBindings.beginObjectHeader(parcel, 20293);
        ViewBindings.writeInt(parcel, 2, this.code);
        ViewBindings.writeTypedArray(parcel, 3, this.configs, i);
        ViewBindings.finishObjectHeader(parcel, beginObjectHeader);
    }
}
