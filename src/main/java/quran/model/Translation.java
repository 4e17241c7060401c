/*
 * Describes one available translation: language name, ISO language code, author, file name, and
 * whether it is the default. Gson maps the four string fields from the keys language_name,
 * language_iso_code, author and filename. getName joins language and author into a display label.
 * equals, hashCode, toString and the parcel form cover all five fields.
 */
package quran.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Translation implements Parcelable {

    public static final Parcelable.Creator<Translation> CREATOR = new com.google.android.material.datepicker.SwitchingCreator(20);
    @SerializedName("author")
    private final String author;
    @SerializedName("filename")
    private final String filename;
    /**
     * This field has no SerializedName, so Gson binds it under its own field name, isDefault,
     * unless the Gson instance uses a different naming policy.
     */
    public final boolean isDefault;
    @SerializedName("language_iso_code")
    private final String isoCode;
    @SerializedName("language_name")
    private final String languageName;

    public Translation(String languageName, String isoCode, String author, String filename, boolean isDefault) {
        Intrinsics.checkNotNullParameter(languageName, "languageName");
        Intrinsics.checkNotNullParameter(isoCode, "isoCode");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(filename, "filename");
        this.languageName = languageName;
        this.isoCode = isoCode;
        this.author = author;
        this.filename = filename;
        this.isDefault = isDefault;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getFilename() {
        return this.filename;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getIsoCode() {
        return this.isoCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Translation)) {
            return false;
        }
        Translation translation = (Translation) other;
        if (!Intrinsics.areEqual(this.languageName, translation.languageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isoCode, translation.isoCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, translation.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filename, translation.filename)) {
            return false;
        }
        return this.isDefault == translation.isDefault;
    }

    public final String getLanguageName() {
        return this.languageName;
    }

    /**
     * For example, languageName "English" with author "A" gives "English - A".
     */
    public final String getName() {
        return this.languageName + " - " + this.author;
    }

    @Override
    public final int hashCode() {
        // Chains the four string hashes with 31 and then multiplies once more, so that isDefault
        // adds 1 when it is true and 0 when it is false.
        int iCombineHash = (((this.languageName.hashCode() * 31 + this.isoCode.hashCode()) * 31 + this.author.hashCode()) * 31 + this.filename.hashCode()) * 31;
        boolean z = this.isDefault;
        int iA = z ? 1 : 0;
        if (iA != 0) {
            iA = 1;
        }
        return iCombineHash + iA;
    }

    @Override
    public final String toString() {
        String str = this.languageName;
        String str2 = this.isoCode;
        String str3 = this.author;
        String str4 = this.filename;
        boolean z = this.isDefault;
        StringBuilder sbStart = new StringBuilder("Translation(languageName=").append(str).append(", isoCode=").append(str2).append(", author=");
        sbStart.append(str3).append(", filename=").append(str4).append(", isDefault=");
        return sbStart.append(z).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order languageName, isoCode, author, filename, isDefault must match the order
        // in which the creator reads the values back.
        out.writeString(this.languageName);
        out.writeString(this.isoCode);
        out.writeString(this.author);
        out.writeString(this.filename);
        // The boolean is stored as an int, 1 for true and 0 for false, and the reading side has to
        // turn it back into a boolean.
        out.writeInt(this.isDefault ? 1 : 0);
    }
}
