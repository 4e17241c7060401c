/*
 * Holds one nearby-place result read from JSON through Gson keys: a name, coordinates, a
 * whole-number distance and an address. Getters expose only the name, the address and the
 * coordinates as a new LatLng2, while equals, hashCode and toString use all five fields.
 */
package place;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceAround {

    @SerializedName("name")
    private String name;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("distance")
    private long distance;

    @SerializedName("address")
    private String address;

    public final String getAddress() {
        return this.address;
    }

    public final LatLng2 getLatLng() {
        return new LatLng2(this.latitude, this.longitude);
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaceAround)) {
            return false;
        }
        final PlaceAround placeAround = (PlaceAround)other;
        // distance is a long and is compared with ==, while the coordinates use Double.compare.
        return Intrinsics.areEqual(this.name, placeAround.name) && Double.compare(this.latitude, placeAround.latitude) == 0 && Double.compare(this.longitude, placeAround.longitude) == 0 && this.distance == placeAround.distance && Intrinsics.areEqual(this.address, placeAround.address);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on name and address directly, so both must be non-null. The hash folds
        // the fields in declaration order with multiplier 31.
        return this.address.hashCode() + (Long.hashCode(this.distance) + (Double.hashCode(this.longitude) + ((Double.hashCode(this.latitude) + this.name.hashCode() * 31) * 31)) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "PlaceAround(name=" + this.name + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", distance=" + this.distance + ", address=" + this.address + ")";
    }
}
