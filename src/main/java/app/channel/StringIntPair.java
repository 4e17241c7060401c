/*
 * Pairs an int code with a string and writes them as fields 2 and 3 of one parcel object. The
 * layout matches IntStringPair, and the two differ only in their CREATOR.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.AbstractSafeParcelable;

import views.ViewBindings;

public final class StringIntPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringIntPair> CREATOR = new TypedParcelCreator(8);
    public final int code;
    public final String message;

    public StringIntPair(int i, String str) {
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
