/*
 * Pairs an int code with a NestedValue and writes them as fields 2 and 3 of one parcel object,
 * nesting the value as a parcelable. Reading back goes through CREATOR.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.AbstractSafeParcelable;

import views.ViewBindings;

public final class DataHolderPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DataHolderPair> CREATOR = new TypedParcelCreator(9);
    public final int code;
    public final NestedValue value;

    /**
     * Despite the parameter name iBinder, the argument is a NestedValue, and it is stored without
     * copying.
     */
    public DataHolderPair(int i, NestedValue iBinder) {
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
