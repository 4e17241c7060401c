/*
 * One search result parsed by Gson from a "hits" element: localized names, administrative areas,
 * country name and code, and a nested "_geoloc" object read as a HitLocation. Callers read it
 * through the getters. Every field takes part in toString, equals and hashCode, so two hits are
 * equal only when all five values match.
 */
package places;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Hit {
    @SerializedName("locale_names")
    @NonNull
    private List<String> localeNames;
    /**
     * Read from JSON and used in toString, equals and hashCode, but no getter exposes it.
     */
    @SerializedName("administrative")
    @NonNull
    private List<String> administrative;
    @SerializedName("country")
    @NonNull
    private String country;
    @SerializedName("country_code")
    @NonNull
    private String countryCode;
    /**
     * The nested JSON object under "_geoloc" is deserialized into a HitLocation, which reads its
     * "lat" and "lng" keys.
     */
    @SerializedName("_geoloc")
    @NonNull
    private HitLocation location;
    
    @NonNull
    public final String getCountry() {
        return this.country;
    }
    
    @NonNull
    public final String getCountryCode() {
        return this.countryCode;
    }
    
    @NonNull
    public final List<String> getLocaleNames() {
        return this.localeNames;
    }
    
    @NonNull
    public final HitLocation getLocation() {
        return this.location;
    }
    
    @NonNull
    public String toString() {
        List<String> names = this.localeNames;
        List<String> admin = this.administrative;
        String countryName = this.country;
        String code = this.countryCode;
        HitLocation hitLocation = this.location;
        StringBuilder sb = new StringBuilder();
        sb.append("Hit(localeNames=");
        sb.append(names);
        sb.append(", administrative=");
        sb.append(admin);
        sb.append(", country=");
        sb.append(countryName).append(", countryCode=").append(code).append(", location=");
        sb.append(hitLocation);
        sb.append(")");
        return sb.toString();
    }
    
    /**
     * Fields are checked in declaration order and the first mismatch returns false.
     * Intrinsics.areEqual treats two nulls as equal, so two hits whose JSON both lacked the same
     * key still match on that field.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Hit)) {
            return false;
        }
        Hit hit = (Hit) other;
      if (!(Intrinsics.areEqual(this.localeNames, hit.localeNames))) {
        return false;
      }
        if (!Intrinsics.areEqual(this.administrative, hit.administrative)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, hit.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, hit.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, hit.location)) {
            return false;
        }
        return true;
    }
    
    /**
     * Folds the five field hashes with multiplier 31, and int overflow wraps silently. With every
     * component hash equal to 1: 1*31=31, (1+31)*31=992, (1+992)*31=30783, (1+30783)*31=954304,
     * then +1 gives 954305. A null field, which Gson can leave when a key is missing, throws
     * NullPointerException here.
     */
    public int hashCode() {
        List<String> list = this.localeNames;
        
        int hash = list.hashCode() * 31;
        hash = (this.administrative.hashCode() + hash) * 31;
        hash = (this.country.hashCode() + hash) * 31;
        hash = (this.countryCode.hashCode() + hash) * 31;
        return this.location.hashCode() + hash;
    }
  
}
