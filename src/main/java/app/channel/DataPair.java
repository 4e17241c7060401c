/*
 * Pairs an int code with a NestedValue, written as fields 2 and 3 of a parcel object. The layout
 * matches DataHolderPair, and the two types differ only in their CREATOR.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.AbstractSafeParcelable;

import views.ViewBindings;

public final class DataPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DataPair> CREATOR = new ParcelCreatorById(23);
    public final int code;
    public final NestedValue value;

    public DataPair(int i, NestedValue iBinder) {
        this.code = i;
        this.value = iBinder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ViewBindings.beginObjectHeader(parcel, 20293);
        ViewBindings.writeInt(parcel, 2, this.code);
        ViewBindings.writeParcelable(parcel, 3, this.value, i);
        ViewBindings.finishObjectHeader(parcel, beginObjectHeader);
    }
}
