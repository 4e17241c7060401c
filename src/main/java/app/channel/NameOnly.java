/*
 * Wraps one string and writes it as field 1 of a parcel object. Reading back goes through CREATOR.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.AbstractSafeParcelable;

import views.ViewBindings;

public final class NameOnly extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NameOnly> CREATOR = new TypedParcelCreator(11);
    public final String name;

    public NameOnly(String str) {
        this.name = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ViewBindings.beginObjectHeader(parcel, 20293);
        ViewBindings.writeString(parcel, 1, this.name);
        ViewBindings.finishObjectHeader(parcel, beginObjectHeader);
    }
}
