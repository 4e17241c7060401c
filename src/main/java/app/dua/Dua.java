/*
 * Holds one dua as the leaf of the Category → Chapter → Dua hierarchy: an _id, the text in eight
 * languages, plus a "trans" string and a "ref" string, all mapped from JSON by Gson.
 * getLocalizedName chooses the text for the current locale's language and falls back to English.
 * getArText, getTrans and getRef expose the Arabic text and the other two strings directly.
 * Parcelable support writes the eleven fields as flat values with no nested list, which is the
 * base case that Chapter's writeToParcel loops over.
 */
package app.dua;

import text.StringHelper;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.ui2.ComposeColumnUtils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import app.ui.node.WakeLockIntentHelper;

import app.AppUtils;

public final class Dua implements Parcelable {

    /**
     * Gson sets these final fields by reflection, so objects built from JSON do not pass through
     * the constructor's null checks.
     */
    @SerializedName("_id")
    private final int id;

    @SerializedName("ar")
    private final String arText;

    @SerializedName("en")
    private final String enText;

    @SerializedName("fr")
    private final String frText;

    /**
     * Holds the Indonesian text under the JSON key "id", separate from "_id". It is the only text
     * field the constructor lets be null.
     */
    @SerializedName("id")
    private final String idText;

    @SerializedName("az")
    private final String azText;

    @SerializedName("de")
    private final String deText;

    @SerializedName("ms")
    private final String msText;

    @SerializedName("ru")
    private final String ruText;

    @SerializedName("trans")
    private final String trans;

    @SerializedName("ref")
    private final String ref;

    /**
     * Rebuilds a Dua from a Parcel and must read the eleven values in writeToParcel's order.
     */
    public static final Creator<Dua> CREATOR = new com.google.android.material.datepicker.ParcelCreator(13);

    /**
     * trans and ref are required along with seven of the eight texts. The Indonesian text alone
     * may be null.
     */
    public Dua(int id, String ar, String en, String fr, String indonesian, String az, String de, String ms, String ru, String trans, String ref) {
        Intrinsics.checkNotNull(ar, "ar");
        Intrinsics.checkNotNull(en, "en");
        Intrinsics.checkNotNull(fr, "fr");
        Intrinsics.checkNotNull(az, "az");
        Intrinsics.checkNotNull(de, "de");
        Intrinsics.checkNotNull(ms, "ms");
        Intrinsics.checkNotNull(ru, "ru");
        Intrinsics.checkNotNull(trans, "trans");
        Intrinsics.checkNotNull(ref, "ref");
        this.id = id;
        this.arText = ar;
        this.enText = en;
        this.frText = fr;
        this.idText = indonesian;
        this.azText = az;
        this.deText = de;
        this.msText = ms;
        this.ruText = ru;
        this.trans = trans;
        this.ref = ref;
    }

    public final String getArText() {
        return this.arText;
    }

    /**
     * Matches the language code by String.hashCode and then by equals, since two strings can share
     * a hash. For example, "de" is 100*31+101 = 3201 and selects the German text. Any other
     * language, or a hash match that fails equals, returns the English text.
     */
    public final String getLocalizedName(Context context) {
        String text;
        Intrinsics.checkNotNull(context, "context");
        String language = AppUtils.getLocale(context).getLanguage();
        if (language == null) {
            return this.enText;
        }
        switch (language.hashCode()) {
            case 3121:
                if (language.equals("ar")) {
                    text = this.arText;
                    break;
                } else {
                    return this.enText;
                }
            case 3129:
                if (language.equals("az")) {
                    text = this.azText;
                    break;
                } else {
                    return this.enText;
                }
            case 3201:
                if (language.equals("de")) {
                    text = this.deText;
                    break;
                } else {
                    return this.enText;
                }
            case 3241:
                if (language.equals("en")) {
                    text = this.enText;
                    break;
                } else {
                    return this.enText;
                }
            case 3276:
                if (language.equals("fr")) {
                    text = this.frText;
                    break;
                } else {
                    return this.enText;
                }
            case 3365:
                // Indonesian is reported with the legacy code "in"
                if (language.equals("in")) {
                    // Returns the English text when the Indonesian text is null, which the
                    // constructor allows.
                    text = this.idText != null ? this.idText : this.enText;
                    break;
                } else {
                    return this.enText;
                }
            case 3494:
                if (language.equals("ms")) {
                    text = this.msText;
                    break;
                } else {
                    return this.enText;
                }
            case 3651:
                if (language.equals("ru")) {
                    text = this.ruText;
                    break;
                } else {
                    return this.enText;
                }
            default:
                return this.enText;
        }
        return text;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getRef() {
        return this.ref;
    }

    /**
     * Compares id, then the eight texts, trans and ref, all with null-safe equality. Two duas with
     * the same id but different text are not equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dua)) {
            return false;
        }
        Dua dua = (Dua) obj;
        if (this.id != dua.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.arText, dua.arText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.enText, dua.enText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frText, dua.frText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idText, dua.idText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.azText, dua.azText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deText, dua.deText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msText, dua.msText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ruText, dua.ruText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trans, dua.trans)) {
            return false;
        }
        return Intrinsics.areEqual(this.ref, dua.ref);
    }

    public final String getTrans() {
        return this.trans;
    }

    public final int getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // Folds in the id and the texts in the order that equals compares them. The nullable
        // Indonesian text is added inline and counts as 0 when null.
        int hashCode = WakeLockIntentHelper.addStringHash(this.frText, WakeLockIntentHelper.addStringHash(this.enText, WakeLockIntentHelper.addStringHash(this.arText, Integer.hashCode(this.id) * 31, 31), 31), 31);
        String indonesian = this.idText;
        // ref is dereferenced directly, which relies on the constructor's non-null check for it.
        // Its hash is added last.
        return this.ref.hashCode() + WakeLockIntentHelper.addStringHash(this.trans, WakeLockIntentHelper.addStringHash(this.ruText, WakeLockIntentHelper.addStringHash(this.msText, WakeLockIntentHelper.addStringHash(this.deText, WakeLockIntentHelper.addStringHash(this.azText, (hashCode + (indonesian == null ? 0 : indonesian.hashCode())) * 31, 31), 31), 31), 31), 31);
    }

    /**
     * Produces Dua(_id=..., ar=..., ..., trans=..., ref=...), using the JSON keys as labels, and
     * closes with ")" through StringHelper.appendAndBuild.
     */
    @Override
    public final String toString() {
        int id = this.id;
        String ar = this.arText;
        String en = this.enText;
        String fr = this.frText;
        String indonesian = this.idText;
        String az = this.azText;
        String de = this.deText;
        String ms = this.msText;
        String ru = this.ruText;
        String trans = this.trans;
        String ref = this.ref;
        StringBuilder sb = new StringBuilder("Dua(_id=");
        sb.append(id);
        sb.append(", ar=");
        sb.append(ar);
        sb.append(", en=");
        ComposeColumnUtils.appendAll(sb, en, ", fr=", fr, ", id=");
        ComposeColumnUtils.appendAll(sb, indonesian, ", az=", az, ", de=");
        ComposeColumnUtils.appendAll(sb, de, ", ms=", ms, ", ru=");
        ComposeColumnUtils.appendAll(sb, ru, ", trans=", trans, ", ref=");
        return StringHelper.appendAndBuild(sb, ref, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNull(parcel, "out");
        // Writes the id and then ten strings in declaration order. There is no nested list, so the
        // reading side knows the record size ahead of time.
        parcel.writeInt(this.id);
        parcel.writeString(this.arText);
        parcel.writeString(this.enText);
        parcel.writeString(this.frText);
        parcel.writeString(this.idText);
        parcel.writeString(this.azText);
        parcel.writeString(this.deText);
        parcel.writeString(this.msText);
        parcel.writeString(this.ruText);
        parcel.writeString(this.trans);
        parcel.writeString(this.ref);
    }
}
