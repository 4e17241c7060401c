/*
 * A small Parcelable value that names a verse by sura and aya number only, without any text.
 * equals and hashCode use both ints, and the parcel form is suraId followed by ayaId.
 */
package quran.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class QuranIds implements Parcelable {

    public static final Parcelable.Creator<QuranIds> CREATOR = new com.google.android.material.datepicker.SwitchingCreator(18);
    public final int ayaId;
    public final int suraId;

    public QuranIds(int suraId, int ayaId) {
        this.suraId = suraId;
        this.ayaId = ayaId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuranIds)) {
            return false;
        }
        QuranIds quranIds = (QuranIds) other;
        if (suraId != quranIds.suraId) {
            return false;
        }
        return ayaId == quranIds.ayaId;
    }

    @Override
    public final int hashCode() {
        // For example, suraId 3 and ayaId 4 give 3*31 + 4 = 97.
        return Integer.hashCode(ayaId) + (Integer.hashCode(suraId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QuranIds(suraId=");
        sb.append(suraId);
        sb.append(", ayaId=");
        return sb.append(ayaId).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order suraId then ayaId has to match the order in which the creator reads the ints
        // back.
        out.writeInt(suraId);
        out.writeInt(ayaId);
    }
}
