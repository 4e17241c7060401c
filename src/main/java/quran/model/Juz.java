/*
 * Holds one verse position, as sura and aya numbers, together with three Sura texts (translation,
 * transliteration and Arabic) so they travel as a single value. The constructor rejects null
 * texts, and equals, hashCode and toString each cover all five fields. writeToParcel writes the
 * two ints and then each Sura's own parcel form in a fixed order, and reading back through CREATOR
 * has to consume them in that same order.
 */
package quran.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Juz implements Parcelable {

    /**
     * Reading from a Parcel goes through a shared creator built with this argument; it must read
     * fields in exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<Juz> CREATOR = new com.google.android.material.datepicker.SwitchingCreator(17);
    public final Sura arabic;
    public final int ayaId;
    public final Sura translation;
    public final Sura transliteration;
    public final int suraId;

    public Juz(int suraId, int ayaId, Sura translation, Sura transliteration, Sura arabic) {
        Intrinsics.checkNotNullParameter(translation, "translation");
        Intrinsics.checkNotNullParameter(transliteration, "transliteration");
        Intrinsics.checkNotNullParameter(arabic, "arabic");
        this.suraId = suraId;
        this.ayaId = ayaId;
        this.translation = translation;
        this.transliteration = transliteration;
        this.arabic = arabic;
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
        if (!(other instanceof Juz)) {
            return false;
        }
        Juz juz = (Juz) other;
        if (suraId != juz.suraId) {
            return false;
        }
        if (ayaId != juz.ayaId) {
            return false;
        }
        if (!Intrinsics.areEqual(translation, juz.translation)) {
            return false;
        }
        if (!Intrinsics.areEqual(transliteration, juz.transliteration)) {
            return false;
        }
        return Intrinsics.areEqual(arabic, juz.arabic);
    }

    /**
     * Folds the fields with multiplier 31 in the order suraId, ayaId, translation,
     * transliteration, arabic. For example, suraId 2 and ayaId 5 give (2*31+5)*31 = 2077 before
     * the Sura hashes are mixed in; equal Juz values get equal hashes because equals compares the
     * same five fields.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(suraId) * 31;
        result = (result + Integer.hashCode(ayaId)) * 31;
        return arabic.hashCode() + ((transliteration.hashCode() + ((translation.hashCode() + result) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Juz(suraId="
               + suraId
               + ", ayaId="
               + ayaId
               + ", translation="
               + translation
               + ", transliteration="
               + transliteration
               + ", arabic="
               + arabic
               + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(suraId);
        out.writeInt(ayaId);
        // Each Sura appends its name and then its verse list, so after the two ints the three
        // texts follow back to back.
        translation.writeToParcel(out, flags);
        transliteration.writeToParcel(out, flags);
        arabic.writeToParcel(out, flags);
    }
}
