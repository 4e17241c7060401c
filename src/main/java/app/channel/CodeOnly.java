/*
 * Wraps a single int and writes it as field 2 of a parcel object. Field 1 is never written, so
 * these field numbers must stay matched with the reading done through CREATOR.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.AbstractSafeParcelable;

import views.ViewBindings;

public final class CodeOnly extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CodeOnly> CREATOR = new TypedParcelCreator(10);
    public final int code;

    public CodeOnly(int i) {
        this.code = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ViewBindings.beginObjectHeader(parcel, 20293);
        ViewBindings.writeInt(parcel, 2, this.code);
        ViewBindings.finishObjectHeader(parcel, beginObjectHeader);
    }
}
