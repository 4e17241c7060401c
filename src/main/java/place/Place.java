/*
 * Describes a chosen location: a city and country with coordinates, a country code and a Timezone.
 * It can be read from JSON through Gson keys and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR must keep the same field order, with the Timezone written
 * and read inline at the end. Instances are immutable: withTimezone builds a copy with a different
 * Timezone, and getLatLng turns the coordinates into a LatLng2.
 */
package place;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.TimeZone;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Place implements Parcelable {

    /**
     * The JSON key name fills city, and the key description fills country.
     */
    @SerializedName("name")
    private final String city;

    @SerializedName("description")
    private final String country;

    @SerializedName("latitude")
    private final double latitude;

    @SerializedName("longitude")
    private final double longitude;

    @SerializedName("countryCode")
    private final String countryCode;

    @SerializedName("timezone")
    private final Timezone timezone;

    // Reads the fields in the order writeToParcel writes them, the timezone's inline.
    public static final Parcelable.Creator<Place> CREATOR = new Parcelable.Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel parcel) {
            return new Place(parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readString(), Timezone.CREATOR.createFromParcel(parcel));
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    // Falls back to the device's default time zone, marked as default.
    public Place(final String city, final String country, final double latitude, final double longitude, final String countryCode) {
        // The id stored here is the default zone's zone ID, and dstOffset is 0.0.
        this(city, country, latitude, longitude, countryCode, new Timezone(TimeZone.getDefault().getID(), 0.0, true));
    }

    public Place(final String city, final String country, final double latitude, final double longitude, final String countryCode, final Timezone timezone) {
        this.city = city;
        this.country = country;
        this.latitude = latitude;
        this.longitude = longitude;
        this.countryCode = countryCode;
        this.timezone = timezone;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    /**
     * Nothing special such as a file descriptor is written, so the content flags are 0.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Place)) {
            return false;
        }
        final Place place = (Place)other;
        // Coordinates use Double.compare, so NaN matches NaN, and the timezone is compared with
        // Timezone.equals, which includes its isDefault flag.
        return Intrinsics.areEqual(this.city, place.city) && Intrinsics.areEqual(this.country, place.country) && Double.compare(this.latitude, place.latitude) == 0 && Double.compare(this.longitude, place.longitude) == 0 && Intrinsics.areEqual(this.countryCode, place.countryCode) && Intrinsics.areEqual(this.timezone, place.timezone);
    }

    public final double getLatitude() {
        return this.latitude;
    }

    /**
     * Returns a new LatLng2 on every call.
     */
    public final LatLng2 getLatLng() {
        return new LatLng2(this.latitude, this.longitude);
    }

    public final double getLongitude() {
        return this.longitude;
    }

    @Override
    public final int hashCode() {
        // Dereferences city, country, countryCode and timezone, so these must be non-null. Fields
        // are folded in declaration order, and each step multiplies the running value by 31 before
        // adding the next field's hash.
        return this.timezone.hashCode() + (this.countryCode.hashCode() + (Double.hashCode(this.longitude) + ((Double.hashCode(this.latitude) + (this.country.hashCode() + this.city.hashCode() * 31) * 31) * 31)) * 31) * 31;
    }

    public final Timezone getTimezone() {
        return this.timezone;
    }

    /**
     * Delegates to the Timezone, so it needs a non-null timezone.
     */
    public final String getTimezoneId() {
        return this.timezone.getTimezoneId();
    }

    @Override
    public final String toString() {
        final String city = this.city;
        final String country = this.country;
        final double latitude = this.latitude;
        final double longitude = this.longitude;
        final String countryCode = this.countryCode;
        final Timezone timezone = this.timezone;
        final StringBuilder builder = new StringBuilder("Place(city=").append(city).append(", country=").append(country).append(", latitude=");
        builder.append(latitude);
        builder.append(", longitude=");
        builder.append(longitude);
        builder.append(", countryCode=");
        builder.append(countryCode);
        builder.append(", timezone=");
        builder.append(timezone);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.city);
        parcel.writeString(this.country);
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeString(this.countryCode);
        // Timezone writes its fields straight into this parcel rather than as a nested Parcelable,
        // which is why CREATOR calls Timezone.CREATOR.createFromParcel on the same parcel.
        this.timezone.writeToParcel(parcel, flags);
    }

    /**
     * Copies every field of place except the timezone. checkNotNullParameter throws if city,
     * country, countryCode or timezone is null, before any Place is built.
     */
    public static Place withTimezone(Place place, Timezone timezone) {
        final String city = place.city;
        final String country = place.country;
        final double latitude = place.latitude;
        final double longitude = place.longitude;
        final String countryCode = place.countryCode;
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        return new Place(city, country, latitude, longitude, countryCode, timezone);
    }
}
