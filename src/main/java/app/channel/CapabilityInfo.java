/*
 * Pairs a capability name with a list of nodes, with value-based equality, hashing and a readable
 * string. It writes name and list as fields 2 and 3 of one parcel object, and no field 1 is
 * written.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import creator.ListParcelCreator;

import parcel.AbstractSafeParcelable;

import util.AppUtils;

import views.ViewBindings;

public final class CapabilityInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CapabilityInfo> CREATOR = new ListParcelCreator(27);
    public final String name;
    public final List nodes;

    /**
     * Both arguments go to AppUtils.checkNotNull only after they are assigned. The list is kept by
     * reference, not copied.
     */
    public CapabilityInfo(String str, ArrayList arrayList) {
        this.name = str;
        this.nodes = arrayList;
        AppUtils.checkNotNull(str);
        AppUtils.checkNotNull(arrayList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass never compares equal. Name and nodes are
        // then compared null-safely, with two nulls counting as equal.
        if (obj != null && CapabilityInfo.class == obj.getClass()) {
            CapabilityInfo capabilityInfo = (CapabilityInfo) obj;
            String str = this.name;
            String str2 = capabilityInfo.name;
            boolean z = false;
            if (str != null) {
                if (str.equals(str2)) {
                    z = true;
                }
            } else if (str2 == null) {
                z = true;
            }
            if (!z) {
                return false;
            }
            List list = this.nodes;
            List list2 = capabilityInfo.nodes;
            if (list != null) {
                return list.equals(list2);
            }
            if (list2 == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        String str = this.name;
        int hashCode = str != null ? str.hashCode() : 0;
        List list = this.nodes;
        if (list != null) {
            i = list.hashCode();
        } else {
            i = 0;
        }
        // Combines the two hashes as (nameHash + 31) * 31 + nodesHash, with a null field counting
        // as 0. For example, both null gives 31 * 31 = 961. Equal objects hash alike because both
        // parts come from the fields that equals compares.
        return ((hashCode + 31) * 31) + i;
    }

    @Override
    public final String toString() {
        // String.valueOf prints a null field as "null", and the list prints through its own
        // toString.
        return "CapabilityInfo{" + String.valueOf(this.name) + ", " + String.valueOf(this.nodes) + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ViewBindings.beginObjectHeader(parcel, 20293);
        ViewBindings.writeString(parcel, 2, this.name);
        ViewBindings.writeTypedList(parcel, 3, this.nodes);
        ViewBindings.finishObjectHeader(parcel, beginObjectHeader);
    }
}
