/*
 * Holds an immutable latitude and longitude pair with value equality.
 */
package place;

public final class LatLng2 {
    public final double latitude;

    public final double longitude;

    public LatLng2(final double latitude, final double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LatLng2)) {
            return false;
        }
        final LatLng2 latLng2 = (LatLng2)other;
        // Double.compare makes NaN equal to NaN and tells 0.0 apart from -0.0, unlike ==.
        return Double.compare(this.latitude, latLng2.latitude) == 0 && Double.compare(this.longitude, latLng2.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // Latitude's hash times 31 plus longitude's hash, in the same field order that equals
        // uses.
        return Double.hashCode(this.longitude) + Double.hashCode(this.latitude) * 31;
    }

    @Override
    public final String toString() {
        // The printed name is LatLng, not the class name.
        return "LatLng(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
