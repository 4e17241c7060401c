/*
 * Coordinates of a hit, read by Gson from the "lat" and "lng" keys into primitive doubles. A
 * missing key leaves that value at 0.0. Equality and hashing both work on exact double values.
 */
package places;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public final class HitLocation {
    @SerializedName("lat")
    private double latitude;
    @SerializedName("lng")
    private double longitude;
    
    public final double getLatitude() {
        return this.latitude;
    }
    
    public final double getLongitude() {
        return this.longitude;
    }
    
    @NonNull
    public String toString() {
        return "HitLocation(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
    
    /**
     * Double.compare makes NaN equal to NaN and keeps 0.0 distinct from -0.0. Both rules agree
     * with Double.hashCode, so equal locations always hash alike.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HitLocation)) {
            return false;
        }
        HitLocation hitLocation = (HitLocation) other;
        if (Double.compare(this.latitude, hitLocation.latitude) == 0) {
            return Double.compare(this.longitude, hitLocation.longitude) == 0;
        }
        return false;
    }
    
    /**
     * Computed as latitude hash * 31 + longitude hash, the same fold that Hit uses for its fields.
     */
    public int hashCode() {
        return Double.hashCode(this.longitude) + ((Double.hashCode(this.latitude) * 31));
    }
}
