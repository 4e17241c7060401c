/*
 * One chapter: its name and its verses as a list of strings. The SerializedName annotations map
 * the JSON keys "name" and "verses" for Gson, so ayas is filled from "verses". equals and hashCode
 * use both fields, and the parcel form is the name string followed by the string list.
 */
package quran.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Sura implements Parcelable {

    public static final Parcelable.Creator<Sura> CREATOR = new com.google.android.material.datepicker.SwitchingCreator(19);
    /**
     * Gson sets these final fields by reflection rather than through the constructor, so the
     * constructor's null checks do not apply to parsed objects.
     */
    @SerializedName("verses")
    private final List<String> ayas;
    @SerializedName("name")
    private final String name;

    /**
     * ayas is taken as a raw List, but writeToParcel writes it with writeStringList, so its
     * elements must be strings.
     */
    public Sura(String name, List ayas) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(ayas, "ayas");
        this.name = name;
        this.ayas = ayas;
    }

    public final List getAyas() {
        return this.ayas;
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
        if (!(other instanceof Sura)) {
            return false;
        }
        Sura sura = (Sura) other;
        if (!Intrinsics.areEqual(this.name, sura.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.ayas, sura.ayas);
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        // The name's hash is multiplied by 31 and added to the list's hash, which depends on every
        // verse's text and its position.
        return this.ayas.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Sura(name=" + this.name + ", ayas=" + this.ayas + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.name);
        out.writeStringList(this.ayas);
    }
}
