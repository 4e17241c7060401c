/*
 * Data holder for a location JSON record that Gson fills by the serialized names: city, country,
 * coordinates, timezone, settings and an automatic_city string. The class exposes getters but no
 * setters. equals compares all seven fields, latitude and longitude with Double.compare, and
 * hashCode folds the same seven, so two records are equal only when every field matches. toString
 * prints every field.
 */
package app.location3;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import prayer.data.AutomaticSettings;

public final class AutomaticCity {

    /**
     * No getter reads this field; only equals, hashCode and toString use it.
     */
    @SerializedName("automatic_city")
    private String automaticCity;

    @SerializedName("city")
    private String city;

    @SerializedName("country")
    private String country;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("settings")
    private AutomaticSettings settings;

    @SerializedName("timezone")
    private String timezone;

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final AutomaticSettings getSettings() {
        return this.settings;
    }

    public final String getTimezone() {
        return this.timezone;
    }

    @Override
    public final int hashCode() {
        // Each reference field is dereferenced here, so all of them must be non-null when hashing.
        // equals, by contrast, tolerates nulls through Intrinsics.areEqual.
        return this.timezone.hashCode() + (this.country.hashCode() + (Double.hashCode(this.longitude) + ((Double.hashCode(this.latitude) + (this.city.hashCode() + (this.settings.hashCode() + (this.automaticCity.hashCode() * 31)) * 31) * 31)) * 31) * 31);
    }

    @Override
    public final String toString() {
        String str = this.automaticCity;
        AutomaticSettings automaticSettings = this.settings;
        String str2 = this.city;
        double d6 = this.latitude;
        double d10 = this.longitude;
        String str3 = this.country;
        String str4 = this.timezone;
        // The printed label is ABAutomaticCity, so logs show that name rather than the class name.
        StringBuilder sb2 = new StringBuilder("ABAutomaticCity(automaticCity=");
        sb2.append(str);
        sb2.append(", settings=");
        sb2.append(automaticSettings);
        sb2.append(", city=");
        sb2.append(str2);
        sb2.append(", latitude=");
        sb2.append(d6);
        sb2.append(", longitude=");
        sb2.append(d10);
        sb2.append(", country=");
        sb2.append(str3);
        sb2.append(", timezone=");
        sb2.append(str4);
        sb2.append(")");
        return sb2.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutomaticCity)) {
            return false;
        }
        AutomaticCity automaticCity = (AutomaticCity) other;
        // Double.compare counts NaN as equal to NaN and tells 0.0 from -0.0, unlike ==.
        if (!Intrinsics.areEqual(this.automaticCity, automaticCity.automaticCity) || !Intrinsics.areEqual(this.settings, automaticCity.settings) || !Intrinsics.areEqual(this.city, automaticCity.city) || Double.compare(this.latitude, automaticCity.latitude) != 0 || Double.compare(this.longitude, automaticCity.longitude) != 0 || !Intrinsics.areEqual(this.country, automaticCity.country) || !Intrinsics.areEqual(this.timezone, automaticCity.timezone)) {
            return false;
        }
        return true;
    }
}
