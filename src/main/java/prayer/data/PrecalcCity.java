/*
 * Describes a precalculated city read from JSON by Gson: a source, a coordinate pair, an id and a
 * radius. equals, hashCode and toString are value-style and cover all five fields.
 */
package prayer.data;

import node.WakeLockIntentHelper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import place.LatLng2;

public final class PrecalcCity {
    @SerializedName("source")
    private String source;
    @SerializedName("loc_long")
    private double longitude;
    @SerializedName("loc_lat")
    private double latitude;
    @SerializedName("id")
    private String id;
    @SerializedName("radius")
    private int radius;

    /**
     * Passes latitude before longitude; swapping them would silently move the point.
     */
    public final LatLng2 toLatLng() {
        return new LatLng2(this.latitude, this.longitude);
    }

    public final String getSource() {
        return this.source;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrecalcCity)) {
            return false;
        }
        PrecalcCity precalcCity = (PrecalcCity) obj;
        // Double.compare treats two NaN coordinates as equal and 0.0 and -0.0 as different, which
        // matches Double.hashCode in hashCode.
        return Intrinsics.areEqual(this.source, precalcCity.source) && Double.compare(this.longitude, precalcCity.longitude) == 0 && Double.compare(this.latitude, precalcCity.latitude) == 0 && Intrinsics.areEqual(this.id, precalcCity.id) && this.radius == precalcCity.radius;
    }

    public final int hashCode() {
        return Integer.hashCode(this.radius) + WakeLockIntentHelper.hashString(this.id, (Double.hashCode(this.latitude) + ((Double.hashCode(this.longitude) + (this.source.hashCode() * 31)) * 31)) * 31, 31);
    }

    public final String toString() {
        // source is printed under the label name.
        return "PrecalcCity(name=" + this.source + ", longitude=" + this.longitude + ", latitude=" + this.latitude + ", id=" + this.id + ", radius=" + this.radius + ")";
    }
}
