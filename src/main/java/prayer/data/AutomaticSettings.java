/*
 * Holds one set of automatic prayer-time settings read from JSON by Gson, with each field bound to
 * its key through @SerializedName. toCorrections turns the corrections list into an Adjustments
 * value. equals, hashCode and toString each cover the same eight fields, so two instances that are
 * equal also hash alike. Only convention and isDefault have getters, so the other fields are
 * reached only through those methods and toCorrections.
 */
package prayer.data;

import node.WakeLockIntentHelper;

import app.ui2.ComposeColumnUtils;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import prayer.calc.Adjustments;

import strings.Interleave;

public final class AutomaticSettings {
    @SerializedName("dst")
    private int dstOffset;
    @SerializedName("is_default")
    private boolean isDefault;
    @SerializedName("imsak")
    private int imsakOffset;
    @SerializedName("hi-lat")
    private String hiLat;
    /**
     * The JSON key corrections may be absent, which leaves the field null; toCorrections and
     * hashCode both allow for that.
     */
    @SerializedName("corrections")
    private ArrayList<Integer> corrections;
    @SerializedName("hijri")
    private int hijriOffset;
    @SerializedName("juristic")
    private String juristic;
    @SerializedName("convention")
    private String convention;

    public final String getConvention() {
        return this.convention;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    /**
     * Returns null when the list is absent. Otherwise it reads indexes 0 to 5 in order into the
     * six Adjustments arguments, so [1, -2, 0, 0, 3, 0] yields Adjustments(1, -2, 0, 0, 3, 0). A
     * list with fewer than six entries throws IndexOutOfBoundsException, a null entry fails the
     * non-null check, and entries after the sixth are ignored.
     */
    public final Adjustments toCorrections() {
        int intValue;
        int intValue2;
        int intValue3;
        int intValue4;
        int intValue5;
        int intValue6;
        ArrayList<Integer> arrayList = this.corrections;
        if (arrayList != null) {
            Integer num = arrayList.get(0);
            Intrinsics.checkNotNullExpressionValue(num, "get(...)");
            intValue = num.intValue();
            Integer num2 = this.corrections.get(1);
            Intrinsics.checkNotNullExpressionValue(num2, "get(...)");
            intValue2 = num2.intValue();
            Integer num3 = this.corrections.get(2);
            Intrinsics.checkNotNullExpressionValue(num3, "get(...)");
            intValue3 = num3.intValue();
            Integer num4 = this.corrections.get(3);
            Intrinsics.checkNotNullExpressionValue(num4, "get(...)");
            intValue4 = num4.intValue();
            Integer num5 = this.corrections.get(4);
            Intrinsics.checkNotNullExpressionValue(num5, "get(...)");
            intValue5 = num5.intValue();
            Integer num6 = this.corrections.get(5);
            Intrinsics.checkNotNullExpressionValue(num6, "get(...)");
            intValue6 = num6.intValue();
        } else {
            return null;
        }
        return new Adjustments(intValue, intValue2, intValue3, intValue4, intValue5, intValue6);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutomaticSettings)) {
            return false;
        }
        AutomaticSettings automaticSettings = (AutomaticSettings) obj;
        // corrections is compared element by element, in order, through ArrayList equality. The
        // strings are compared null-safely, so two absent values count as equal.
        return this.hijriOffset == automaticSettings.hijriOffset && this.dstOffset == automaticSettings.dstOffset && this.isDefault == automaticSettings.isDefault && Intrinsics.areEqual(this.corrections, automaticSettings.corrections) && Intrinsics.areEqual(this.juristic, automaticSettings.juristic) && Intrinsics.areEqual(this.convention, automaticSettings.convention) && this.imsakOffset == automaticSettings.imsakOffset && Intrinsics.areEqual(this.hiLat, automaticSettings.hiLat);
    }

    public final int hashCode() {
        int dstHash = WakeLockIntentHelper.hashInt(this.dstOffset, Integer.hashCode(this.hijriOffset) * 31, 31);
        int defaultHash = (dstHash + (this.isDefault ? 1 : 0)) * 31;
        ArrayList<Integer> arrayList = this.corrections;
        // corrections adds 0 when null, but hiLat is dereferenced directly, so hashing needs a
        // non-null hiLat. Every field folded in here is also compared in equals.
        return this.hiLat.hashCode() + WakeLockIntentHelper.hashInt(this.imsakOffset, WakeLockIntentHelper.hashString(this.convention, WakeLockIntentHelper.hashString(this.juristic, (defaultHash + (arrayList == null ? 0 : arrayList.hashCode())) * 31, 31), 31), 31);
    }

    public final String toString() {
        int i = this.hijriOffset;
        int i2 = this.dstOffset;
        boolean z = this.isDefault;
        ArrayList<Integer> arrayList = this.corrections;
        String str = this.juristic;
        String str2 = this.convention;
        int i3 = this.imsakOffset;
        String str3 = this.hiLat;
        // Fields are printed in the order hijri, dst, isDefault, corrections, juristic,
        // convention, imsak, hiLat, with isDefault under that name rather than its JSON key.
        StringBuilder builder = Interleave.builderOf("AutomaticSettings(hijri=", i, ", dst=", i2, ", isDefault=");
        builder.append(z);
        builder.append(", corrections=");
        builder.append(arrayList);
        builder.append(", juristic=");
        ComposeColumnUtils.appendFields(builder, str, ", convention=", str2, ", imsak=");
        builder.append(i3);
        builder.append(", hiLat=");
        builder.append(str3);
        builder.append(")");
        return builder.toString();
    }
}
