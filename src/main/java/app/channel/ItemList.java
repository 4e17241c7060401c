/*
 * Pairs an int code with a list and writes them as fields 2 and 3 of one parcel object. The list
 * goes in with writeTypedList, so its elements must be parcelable.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import parcel.AbstractSafeParcelable;

import views.ViewBindings;

public final class ItemList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemList> CREATOR = new ParcelCreatorById(22);
    public final int code;
    public final List items;

    /**
     * The list is stored by reference, so later changes to it are seen when the object is written.
     */
    public ItemList(int i, ArrayList arrayList) {
        this.code = i;
        this.items = arrayList;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ViewBindings.beginObjectHeader(parcel, 20293);
        ViewBindings.writeInt(parcel, 2, this.code);
        ViewBindings.writeTypedList(parcel, 3, this.items);
        ViewBindings.finishObjectHeader(parcel, beginObjectHeader);
    }
}
