/*
 * Pairs an int code with a string and writes them as fields 2 and 3 of one parcel object. The
 * layout matches StringIntPair, and the two differ only in their CREATOR.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.AbstractSafeParcelable;

import views.ViewBindings;

public final class IntStringPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntStringPair> CREATOR = new ParcelCreatorById(19);
    public final int code;
    public final String message;

    public IntStringPair(int i, String str) {
        this.code = i;
        this.message = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ViewBindings.beginObjectHeader(parcel, 20293);
        ViewBindings.writeInt(parcel, 2, this.code);
        ViewBindings.writeString(parcel, 3, this.message);
        ViewBindings.finishObjectHeader(parcel, beginObjectHeader);
    }
}
