/*
 * Holds the middle level of the hierarchy: a chapter with a numeric _id, names in eight languages
 * and a list of Dua entries under the JSON key "items". Gson fills it from JSON, and Parcelable
 * lets a chapter and all its duas travel inside a Parcel, with each Dua writing itself in turn.
 * getLocalizedName chooses a name from the current locale's language and falls back to English.
 * Unlike Category and Dua, this class requires the Indonesian name to be non-null.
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

public final class Chapter implements Parcelable {

    /**
     * Gson fills these fields by reflection, so objects that come from JSON skip the constructor's
     * null checks.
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
     * Holds the Indonesian name. The JSON key "id" is separate from the numeric "_id".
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
     * Must be non-null, because hashCode and writeToParcel dereference it without a check.
     */
    @SerializedName("items")
    private final List<Dua> items;

    /**
     * Rebuilds a Chapter from a Parcel in the same field order that writeToParcel uses.
     */
    public static final Creator<Chapter> CREATOR = new com.google.android.material.datepicker.ParcelCreator(12);

    /**
     * All eight names, including the Indonesian one, must be non-null. The items list is stored as
     * given, without a copy.
     */
    public Chapter(int id, String ar, String en, String fr, String indonesian, String az, String de, String ms, String ru, ArrayList items) {
        Intrinsics.checkNotNull(ar, "ar");
        Intrinsics.checkNotNull(en, "en");
        Intrinsics.checkNotNull(fr, "fr");
        Intrinsics.checkNotNull(indonesian, "id");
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
        this.items = items;
    }

    public final List<Dua> getItems() {
        return this.items;
    }

    /**
     * Dispatches on the language code's String.hashCode and then checks with equals, since hashes
     * can collide. For example, "in" gives 105*31+110 = 3365 and selects the Indonesian name. A
     * collision that fails equals, or any unlisted language, returns the English name.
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
                    // There is no English fallback here, because the constructor already requires
                    // this name.
                    name = this.idName;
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

    public final int getId() {
        return this.id;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Checks id, then the eight names with null-safe equality, and finally the items lists element
     * by element.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Chapter)) {
            return false;
        }
        Chapter chapter = (Chapter) obj;
        if (this.id != chapter.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.arName, chapter.arName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.enName, chapter.enName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frName, chapter.frName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idName, chapter.idName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.azName, chapter.azName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deName, chapter.deName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msName, chapter.msName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ruName, chapter.ruName)) {
            return false;
        }
        return Intrinsics.areEqual(this.items, chapter.items);
    }

    @Override
    public final int hashCode() {
        // Every name goes through addStringHash, with no inline null handling. This works only
        // because the constructor rejects null names. The items hash is added last.
        return this.items.hashCode() + WakeLockIntentHelper.addStringHash(this.ruName, WakeLockIntentHelper.addStringHash(this.msName, WakeLockIntentHelper.addStringHash(this.deName, WakeLockIntentHelper.addStringHash(this.azName, WakeLockIntentHelper.addStringHash(this.idName, WakeLockIntentHelper.addStringHash(this.frName, WakeLockIntentHelper.addStringHash(this.enName, WakeLockIntentHelper.addStringHash(this.arName, Integer.hashCode(this.id) * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * Labels the list "duas" in the output even though the field and its JSON key are "items".
     */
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
        List<Dua> list = this.items;
        StringBuilder sb = new StringBuilder("Chapter(_id=");
        sb.append(id);
        sb.append(", ar=");
        sb.append(ar);
        sb.append(", en=");
        ComposeColumnUtils.appendAll(sb, en, ", fr=", fr, ", id=");
        ComposeColumnUtils.appendAll(sb, indonesian, ", az=", az, ", de=");
        ComposeColumnUtils.appendAll(sb, de, ", ms=", ms, ", ru=");
        sb.append(ru);
        sb.append(", duas=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Dua next;
        Intrinsics.checkNotNull(parcel, "out");
        // Writes the id, the eight names in declaration order, the item count, and then each Dua
        // in list order. A reader must consume them in that same sequence.
        parcel.writeInt(this.id);
        parcel.writeString(this.arName);
        parcel.writeString(this.enName);
        parcel.writeString(this.frName);
        parcel.writeString(this.idName);
        parcel.writeString(this.azName);
        parcel.writeString(this.deName);
        parcel.writeString(this.msName);
        parcel.writeString(this.ruName);
        List<Dua> list = this.items;
        // The count comes first so the reader knows how many Dua records follow. An empty list
        // writes only 0.
        parcel.writeInt(list.size());
        Iterator<Dua> it = list.iterator();
        while (it.hasNext()) {
            next = it.next();
            next.writeToParcel(parcel, flags);
        }
    }
}
