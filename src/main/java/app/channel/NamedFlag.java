/*
 * Pairs a name with a boolean, compared and hashed by both values, and writes them as fields 1 and
 * 2 of one parcel object.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import parcel.AbstractSafeParcelable;

import views.ViewBindings;

public final class NamedFlag extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedFlag> CREATOR = new ParcelCreatorById(0);
    public final String name;
    public final boolean flag;

    public NamedFlag(String str, boolean z) {
        this.name = str;
        this.flag = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamedFlag)) {
            return false;
        }
        NamedFlag namedFlag = (NamedFlag) obj;
        // String.equals is called on this object's name, so this.name must be non-null here. The
        // other object's name may be null and then simply compares unequal.
        if (!this.name.equals(namedFlag.name) || this.flag != namedFlag.flag) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode yields 31 * (31 + nameHash) + flagHash, where Boolean hashes to 1231 for
        // true and 1237 for false. For example, name "a" (97) with true gives 31 * 128 + 1231 =
        // 5199.
        return Arrays.hashCode(new Object[]{this.name, Boolean.valueOf(this.flag)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ViewBindings.beginObjectHeader(parcel, 20293);
        ViewBindings.writeString(parcel, 1, this.name);
        ViewBindings.writeBoolean(parcel, 2, Boolean.valueOf(this.flag));
        ViewBindings.finishObjectHeader(parcel, beginObjectHeader);
    }
}
