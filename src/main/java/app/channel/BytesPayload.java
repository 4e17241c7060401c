/*
 * Holds an int code, an int size and a byte array, and writes them as fields 1, 2 and 3 of one
 * parcel object framed by beginObjectHeader and finishObjectHeader. Reading back goes through
 * CREATOR.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.AbstractSafeParcelable;

import views.ViewBindings;

public final class BytesPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BytesPayload> CREATOR = new TypedParcelCreator(12);
    public final int code;
    public final int size;
    public final byte[] payload;

    /**
     * The array comes first in the parameter list, ahead of code and size, and is stored by
     * reference, not copied.
     */
    public BytesPayload(byte[] payload, int i, int j) {
        this.code = i;
        this.size = j;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ViewBindings.beginObjectHeader(parcel, 20293);
        ViewBindings.writeInt(parcel, 1, this.code);
        ViewBindings.writeInt(parcel, 2, this.size);
        ViewBindings.writeByteArray(parcel, 3, this.payload);
        ViewBindings.finishObjectHeader(parcel, start);
    }
}
