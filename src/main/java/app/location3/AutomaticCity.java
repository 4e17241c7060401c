package app.location3;

import nd.Intrinsics;

import app.ui.node.b0_2;

import prayer.data.AutomaticSettings;

/**
 * Returned by CalculationMethodService.fetchCalculationMethod. Fields are only read through
 * getters, except automaticCity, which only equals, hashCode and toString use.
 */
public final class AutomaticCity {

    @md.b_2("automatic_city")
    private String automaticCity;

    @md.b_2("city")
    private String city;

    @md.b_2("country")
    private String country;

    @md.b_2("latitude")
    private double latitude;

    @md.b_2("longitude")
    private double longitude;

    @md.b_2("settings")
    private AutomaticSettings settings;

    @md.b_2("timezone")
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
        // Folds the fields in the same order that equals compares them, with a factor of 31 at
        // each step. Calling hashCode on timezone, settings and automaticCity throws
        // NullPointerException if any of them is null.
        return this.timezone.hashCode() + b0_2.g(this.country, (Double.hashCode(this.longitude) + ((Double.hashCode(this.latitude) + b0_2.g(this.city, (this.settings.hashCode() + (this.automaticCity.hashCode() * 31)) * 31, 31)) * 31)) * 31, 31);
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
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Double.hashCode, so equal objects keep equal hashes.
        if (!Intrinsics.n(this.automaticCity, automaticCity.automaticCity) || !Intrinsics.n(this.settings, automaticCity.settings) || !Intrinsics.n(this.city, automaticCity.city) || Double.compare(this.latitude, automaticCity.latitude) != 0 || Double.compare(this.longitude, automaticCity.longitude) != 0 || !Intrinsics.n(this.country, automaticCity.country) || !Intrinsics.n(this.timezone, automaticCity.timezone)) {
            return false;
        }
        return true;
    }
}
