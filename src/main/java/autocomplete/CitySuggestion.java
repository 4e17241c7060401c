/*
 * Holds one autocomplete result that Gson fills from the JSON keys named in the annotations: city,
 * country, country code, latitude and longitude. There are no setters or explicit constructor, so
 * values come only from deserialization. equals, hashCode and toString each use all five fields.
 */
package autocomplete;


import com.google.gson.annotations.SerializedName;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;


public final class CitySuggestion {

    @SerializedName("city")
    private String city;

    @SerializedName("country")
    private String country;

    @SerializedName("country_code")
    private String countryCode;

    /**
     * These are primitive doubles, so a key absent from the JSON leaves 0.0 rather than null. A
     * missing string key leaves null.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CitySuggestion)) {
            return false;
        }
        CitySuggestion citySuggestion = (CitySuggestion) obj;
        // Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // unlike ==. Strings go through areEqual, so two null cities count as equal.
        return Intrinsics.areEqual(this.city, citySuggestion.city) && Intrinsics.areEqual(this.country, citySuggestion.country) && Intrinsics.areEqual(this.countryCode, citySuggestion.countryCode) && Double.compare(this.latitude, citySuggestion.latitude) == 0 && Double.compare(this.longitude, citySuggestion.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 starting from city, matching equals.
        // Objects.hashCode gives 0 for a null string, and Double.hashCode treats NaN and signed
        // zeros the same way Double.compare does.
        return Double.hashCode(this.longitude) + ((Double.hashCode(this.latitude) + (Objects.hashCode(this.countryCode) + (Objects.hashCode(this.country) + Objects.hashCode(this.city) * 31) * 31) * 31) * 31);
    }

    @Override
    public final String toString() {
        String city = this.city;
        String country = this.country;
        String countryCode = this.countryCode;
        double latitude = this.latitude;
        double longitude = this.longitude;
        // Nulls print as the text null.
        StringBuilder builder = new StringBuilder("Suggestion(city=").append(city).append(", country=").append(country).append(", countryCode=");
        builder.append(countryCode);
        builder.append(", latitude=");
        builder.append(latitude);
        builder.append(", longitude=");
        builder.append(longitude);
        builder.append(")");
        return builder.toString();
    }
}
