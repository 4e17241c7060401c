/*
 * Holds a time zone ID, a DST offset as a double and an isDefault flag, read from JSON by Gson
 * keys and passed as a Parcelable. Place builds one with isDefault true when it falls back to the
 * device zone, and asNonDefault clears that flag on a copy. The parcel layout is a string, then a
 * double, then an int.
 */
package place;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Timezone implements Parcelable {

    @SerializedName("timezone_id")
    private final String timezoneId;

    @SerializedName("dst_offset")
    private final double dstOffset;

    @SerializedName("is_default")
    private final boolean isDefault;

    // Reads id, dstOffset and isDefault (an int) in the order writeToParcel writes them.
    public static final Parcelable.Creator<Timezone> CREATOR = new Parcelable.Creator<Timezone>() {
        @Override
        public Timezone createFromParcel(Parcel parcel) {
            return new Timezone(parcel.readString(), parcel.readDouble(), parcel.readInt() != 0);
        }

        @Override
        public Timezone[] newArray(int size) {
            return new Timezone[size];
        }
    };

    public Timezone(final String id, final double dstOffset, final boolean isDefault) {
        this.timezoneId = id;
        this.dstOffset = dstOffset;
        this.isDefault = isDefault;
    }

    /**
     * Returns a new Timezone with the same ID and offset and isDefault false. The argument is left
     * unchanged and must be non-null.
     */
    public static Timezone asNonDefault(Timezone timezone) {
        return new Timezone(timezone.timezoneId, timezone.dstOffset, false);
    }

    public final String getTimezoneId() {
        return this.timezoneId;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Timezone)) {
            return false;
        }
        final Timezone timezone = (Timezone)other;
        // Two zones with the same ID and offset but different isDefault flags are not equal.
        return Intrinsics.areEqual(this.timezoneId, timezone.timezoneId) && Double.compare(this.dstOffset, timezone.dstOffset) == 0 && this.isDefault == timezone.isDefault;
    }

    @Override
    public final int hashCode() {
        // The flag adds 1 or 0 at the end. For example, a default zone hashes to one more than the
        // same zone with isDefault false.
        return (Double.hashCode(this.dstOffset) + this.timezoneId.hashCode() * 31) * 31 + (this.isDefault ? 1 : 0);
    }

    @Override
    public final String toString() {
        final String timezoneId = this.timezoneId;
        final double dstOffset = this.dstOffset;
        final boolean isDefault = this.isDefault;
        final StringBuilder builder = new StringBuilder();
        builder.append("Timezone(id=");
        builder.append(timezoneId);
        builder.append(", dstOffset=");
        builder.append(dstOffset);
        builder.append(", isDefault=");
        builder.append(isDefault);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(this.timezoneId);
        parcel.writeDouble(this.dstOffset);
        // isDefault is stored as 1 or 0 because CREATOR reads it back with readInt() != 0.
        parcel.writeInt(this.isDefault ? 1 : 0);
    }
}
