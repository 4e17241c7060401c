/*
 * Describes one prayer-time calculation method as an immutable Gson value: a key, a fajr and an
 * isha angle, an isha interval, a juristic method and a high-latitude rule. The key also names a
 * string resource used for display, and the key 'custom' marks the entry that isCustom reports.
 * The second constructor derives ishaInterval, juristic and highLat from bit flags; the presets in
 * Conventions are all built that way.
 */
package prayer.calc;

import android.content.Context;

import app.ui2.ComposeColumnUtils;

import app.ui.node.WakeLockIntentHelper;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Convention {

    @SerializedName("key")
    private final String key;
    @SerializedName("fajrAngle")
    private final double fajrAngle;
    @SerializedName("ishaAngle")
    private final double ishaAngle;
    @SerializedName("ishaInterval")
    private final int ishaInterval;
    @SerializedName("juristic")
    private final JuristicMethod juristic;
    @SerializedName("highLat")
    private final HighLatitudeRule highLat;

    /**
     * juristic and highLat must be non-null and throw otherwise. key is not checked here.
     */
    public Convention(String key, double fajrAngle, double ishaAngle, int ishaInterval, JuristicMethod juristic, HighLatitudeRule highLat) {
        Intrinsics.checkNotNullParameter(juristic, "juristic");
        Intrinsics.checkNotNullParameter(highLat, "highLat");
        this.key = key;
        this.fajrAngle = fajrAngle;
        this.ishaAngle = ishaAngle;
        this.ishaInterval = ishaInterval;
        this.juristic = juristic;
        this.highLat = highLat;
    }

    public final double getFajrAngle() {
        return this.fajrAngle;
    }

    public final HighLatitudeRule getHighLat() {
        return this.highLat;
    }

    public final double getIshaAngle() {
        return this.ishaAngle;
    }

    public final int getIshaInterval() {
        return this.ishaInterval;
    }

    public final JuristicMethod getJuristic() {
        return this.juristic;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getLocalizedName(Context context) {
        // Builds the resource name 'prayer_convention_' plus key; key 'mwl', for example, gives
        // 'prayer_convention_mwl'. If no string resource has that name, getIdentifier returns 0,
        // and getString then throws Resources.NotFoundException.
        int n = context.getResources().getIdentifier(ComposeColumnUtils.concat("prayer_convention_", this.key), "string", context.getPackageName());
        String string = context.getString(n);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public final boolean isCustom() {
        // areEqual accepts a null key and then returns false.
        return Intrinsics.areEqual(this.key, "custom");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Convention)) {
            return false;
        }
        Convention other = (Convention) object;
        if (!Intrinsics.areEqual(this.key, other.key)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode.
        if (Double.compare(this.fajrAngle, other.fajrAngle) != 0) {
            return false;
        }
        if (Double.compare(this.ishaAngle, other.ishaAngle) != 0) {
            return false;
        }
        if (this.ishaInterval != other.ishaInterval) {
            return false;
        }
        if (this.juristic != other.juristic) {
            return false;
        }
        return this.highLat == other.highLat;
    }

    @Override
    public final int hashCode() {
        // Combines key, both angles, ishaInterval, juristic and highLat in the order equals checks
        // them, so equal conventions hash equally.
        return this.highLat.hashCode() + ((this.juristic.hashCode() + WakeLockIntentHelper.mixHash(this.ishaInterval, (Double.hashCode(this.ishaAngle) + ((Double.hashCode(this.fajrAngle) + (this.key.hashCode() * 31)) * 31)) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        String string2 = this.key;
        double d = this.fajrAngle;
        double d2 = this.ishaAngle;
        int n = this.ishaInterval;
        JuristicMethod juristicMethod = this.juristic;
        HighLatitudeRule highLatitudeRule = this.highLat;
        StringBuilder stringBuilder = new StringBuilder("Convention(key=");
        stringBuilder.append(string2);
        stringBuilder.append(", fajrAngle=");
        stringBuilder.append(d);
        stringBuilder.append(", ishaAngle=");
        stringBuilder.append(d2);
        stringBuilder.append(", ishaInterval=");
        stringBuilder.append(n);
        stringBuilder.append(", juristic=");
        stringBuilder.append(juristicMethod);
        stringBuilder.append(", highLat=");
        stringBuilder.append(highLatitudeRule);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    // Bits 8, 0x10 and 0x20 of n2 select the defaults for ishaInterval, juristic and highLat.
    public Convention(String string, double d, double d2, int n, int n2) {
        // With n2 = 56 (0x38) all three bits are set: the passed n is replaced by 0, juristic
        // becomes STANDARD and highLat becomes ANGLE. With n2 = 48 (0x30) bit 8 is clear, so n is
        // kept (for example 90). If bit 0x10 or 0x20 is clear, null is passed, which the primary
        // constructor rejects; both bits must therefore be set.
        this(string, d, d2, (n2 & 8) != 0 ? 0 : n, (n2 & 0x10) != 0 ? JuristicMethod.STANDARD : null,
                (n2 & 0x20) != 0 ? HighLatitudeRule.ANGLE : null);
    }
}
