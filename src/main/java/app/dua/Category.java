/*
 * Holds one category of a three-level hierarchy that Gson reads from JSON: a numeric _id, a name
 * in each of eight languages keyed by language code, and a nested list of Chapter objects under
 * "chapters". getLocalizedName picks the name that matches the language of the locale from
 * AppUtils.getLocale, and uses English otherwise. The class is Parcelable, and writeToParcel
 * writes each chapter through that Chapter's own writeToParcel. equals, hashCode and toString
 * cover every field, including the chapter list, so two categories match only when their whole
 * subtree matches.
 */
package app.dua;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.ui2.ComposeColumnUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import app.ui.node.WakeLockIntentHelper;

import app.AppUtils;

public final class Category implements Parcelable {

    /**
     * Gson sets these final fields by their serialized names, so the JSON keys must match the
     * annotations, not the Java names. Objects that Gson builds do not go through the constructor,
     * so its null checks apply only to direct construction.
     */
    @SerializedName("_id")
    private final int id;

    @SerializedName("ar")
    private final String arName;

    @SerializedName("en")
    private final String enName;

    @SerializedName("fr")
    private final String frName;

    /**
     * The JSON key "id" is separate from the numeric "_id". It holds the Indonesian name and is
     * the only name the constructor lets be null.
     */
    @SerializedName("id")
    private final String idName;

    @SerializedName("az")
    private final String azName;

    @SerializedName("de")
    private final String deName;

    @SerializedName("ms")
    private final String msName;

    @SerializedName("ru")
    private final String ruName;

    /**
     * Must be non-null, because hashCode and writeToParcel call methods on it directly.
     */
    @SerializedName("chapters")
    private final List<Chapter> chapters;

    /**
     * Rebuilds a Category from a Parcel, and it must read values in the exact order that
     * writeToParcel writes them.
     */
    public static final Creator<Category> CREATOR = new com.google.android.material.datepicker.ParcelCreator(11);

    /**
     * Every name except the Indonesian one is null-checked. The chapters list is stored as given,
     * without a copy.
     */
    public Category(int id, String ar, String en, String fr, String indonesian, String az, String de, String ms, String ru, ArrayList chapters) {
        Intrinsics.checkNotNull(ar, "ar");
        Intrinsics.checkNotNull(en, "en");
        Intrinsics.checkNotNull(fr, "fr");
        Intrinsics.checkNotNull(az, "az");
        Intrinsics.checkNotNull(de, "de");
        Intrinsics.checkNotNull(ms, "ms");
        Intrinsics.checkNotNull(ru, "ru");
        this.id = id;
        this.arName = ar;
        this.enName = en;
        this.frName = fr;
        this.idName = indonesian;
        this.azName = az;
        this.deName = de;
        this.msName = ms;
        this.ruName = ru;
        this.chapters = chapters;
    }

    public final List<Chapter> getChapters() {
        return this.chapters;
    }

    public final int getId() {
        return this.id;
    }

    /**
     * Switches on String.hashCode of the language code, then confirms with equals, because
     * different strings can share a hash. For example, "ar" hashes to 97*31+114 = 3121. If the
     * hash matches but equals fails, or the language is not listed, the English name is returned.
     */
    public final String getLocalizedName(Context context) {
        String name;
        Intrinsics.checkNotNull(context, "context");
        String language = AppUtils.getLocale(context).getLanguage();
        if (language == null) {
            return this.enName;
        }
        switch (language.hashCode()) {
            case 3121:
                if (language.equals("ar")) {
                    name = this.arName;
                    break;
                } else {
                    return this.enName;
                }
            case 3129:
                if (language.equals("az")) {
                    name = this.azName;
                    break;
                } else {
                    return this.enName;
                }
            case 3201:
                if (language.equals("de")) {
                    name = this.deName;
                    break;
                } else {
                    return this.enName;
                }
            case 3241:
                if (language.equals("en")) {
                    name = this.enName;
                    break;
                } else {
                    return this.enName;
                }
            case 3276:
                if (language.equals("fr")) {
                    name = this.frName;
                    break;
                } else {
                    return this.enName;
                }
            case 3365:
                // Indonesian is reported with the legacy code "in"
                if (language.equals("in")) {
                    // Uses the English name when no Indonesian name was supplied.
                    name = this.idName != null ? this.idName : this.enName;
                    break;
                } else {
                    return this.enName;
                }
            case 3494:
                if (language.equals("ms")) {
                    name = this.msName;
                    break;
                } else {
                    return this.enName;
                }
            case 3651:
                if (language.equals("ru")) {
                    name = this.ruName;
                    break;
                } else {
                    return this.enName;
                }
            default:
                return this.enName;
        }
        return name;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Compares id first, then each name with null-safe equality, and finally the chapter lists
     * through List.equals, which compares them element by element.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category)) {
            return false;
        }
        Category category = (Category) obj;
        if (this.id != category.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.arName, category.arName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.enName, category.enName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frName, category.frName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idName, category.idName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.azName, category.azName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deName, category.deName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msName, category.msName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ruName, category.ruName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chapters, category.chapters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in the id and the names in the same order that equals checks them. The Indonesian
        // name is folded inline and counts as 0 when null. The chapter list's hash is added last.
        int hashCode = WakeLockIntentHelper.addStringHash(this.frName, WakeLockIntentHelper.addStringHash(this.enName, WakeLockIntentHelper.addStringHash(this.arName, Integer.hashCode(this.id) * 31, 31), 31), 31);
        String indonesian = this.idName;
        return this.chapters.hashCode() + WakeLockIntentHelper.addStringHash(this.ruName, WakeLockIntentHelper.addStringHash(this.msName, WakeLockIntentHelper.addStringHash(this.deName, WakeLockIntentHelper.addStringHash(this.azName, (hashCode + (indonesian == null ? 0 : indonesian.hashCode())) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        int id = this.id;
        String ar = this.arName;
        String en = this.enName;
        String fr = this.frName;
        String indonesian = this.idName;
        String az = this.azName;
        String de = this.deName;
        String ms = this.msName;
        String ru = this.ruName;
        List<Chapter> list = this.chapters;
        // Builds text such as Category(_id=5, ar=..., en=..., ...), using the JSON keys as labels.
        // The chapter list is printed through its own toString, so the output grows with the
        // number of nested chapters and duas.
        StringBuilder sb = new StringBuilder("Category(_id=");
        sb.append(id);
        sb.append(", ar=");
        sb.append(ar);
        sb.append(", en=");
        ComposeColumnUtils.appendAll(sb, en, ", fr=", fr, ", id=");
        ComposeColumnUtils.appendAll(sb, indonesian, ", az=", az, ", de=");
        ComposeColumnUtils.appendAll(sb, de, ", ms=", ms, ", ru=");
        sb.append(ru);
        sb.append(", chapters=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Chapter next;
        Intrinsics.checkNotNull(parcel, "out");
        // The order is fixed: id, the eight names in declaration order, the chapter count, and
        // then each chapter in list order. Any new field must go in at the same position here and
        // on the reading side.
        parcel.writeInt(this.id);
        parcel.writeString(this.arName);
        parcel.writeString(this.enName);
        parcel.writeString(this.frName);
        parcel.writeString(this.idName);
        parcel.writeString(this.azName);
        parcel.writeString(this.deName);
        parcel.writeString(this.msName);
        parcel.writeString(this.ruName);
        List<Chapter> list = this.chapters;
        // The size comes before the elements so the reader knows how many chapters follow. An
        // empty list writes only 0.
        parcel.writeInt(list.size());
        Iterator<Chapter> it = list.iterator();
        while (it.hasNext()) {
            next = it.next();
            next.writeToParcel(parcel, flags);
        }
    }
}
