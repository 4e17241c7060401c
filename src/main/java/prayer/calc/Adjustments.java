/*
 * Holds six int values, one per prayer time (fajr, sunrise, dhuhr, asr, maghrib, isha), as an
 * immutable value that Gson reads and writes under the SerializedName keys. Equality, hashing and
 * the text form all cover the same six fields in the same order, so two instances with equal
 * values are interchangeable as map keys or in comparisons.
 */
package prayer.calc;

import app.ui.node.WakeLockIntentHelper;

import com.google.gson.annotations.SerializedName;

import text.StringBuilderFactory;

public final class Adjustments {

    /**
     * These JSON key names must stay as they are, or JSON already stored under them will no longer
     * fill the fields.
     */
    @SerializedName("fajr")
    private final int fajr;
    @SerializedName("sunrise")
    private final int sunrise;
    @SerializedName("dhuhr")
    private final int dhuhr;
    @SerializedName("asr")
    private final int asr;
    @SerializedName("maghrib")
    private final int maghrib;
    @SerializedName("isha")
    private final int isha;

    /**
     * Arguments are positional in the order fajr, sunrise, dhuhr, asr, maghrib, isha. No range
     * check is made, so negative or large values are kept exactly as given.
     */
    public Adjustments(int n, int n2, int n3, int n4, int n5, int n6) {
        this.fajr = n;
        this.sunrise = n2;
        this.dhuhr = n3;
        this.asr = n4;
        this.maghrib = n5;
        this.isha = n6;
    }

    public final int getAsr() {
        return this.asr;
    }

    public final int getDhuhr() {
        return this.dhuhr;
    }

    public final int getFajr() {
        return this.fajr;
    }

    public final int getIsha() {
        return this.isha;
    }

    public final int getMaghrib() {
        return this.maghrib;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Adjustments)) {
            return false;
        }
        Adjustments other = (Adjustments) object;
        if (this.fajr != other.fajr) {
            return false;
        }
        if (this.sunrise != other.sunrise) {
            return false;
        }
        if (this.dhuhr != other.dhuhr) {
            return false;
        }
        if (this.asr != other.asr) {
            return false;
        }
        if (this.maghrib != other.maghrib) {
            return false;
        }
        return this.isha == other.isha;
    }

    public final int getSunrise() {
        return this.sunrise;
    }

    @Override
    public final int hashCode() {
        // Chains the fields from fajr first to isha last through WakeLockIntentHelper.mixHash with
        // multiplier 31. It uses the same six fields that equals compares, so equal instances give
        // equal hashes.
        return Integer.hashCode(this.isha) + WakeLockIntentHelper.mixHash(this.maghrib, WakeLockIntentHelper.mixHash(this.asr, WakeLockIntentHelper.mixHash(this.dhuhr, WakeLockIntentHelper.mixHash(this.sunrise, Integer.hashCode(this.fajr) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        int n = this.fajr;
        int n2 = this.sunrise;
        int n3 = this.dhuhr;
        int n4 = this.asr;
        int n5 = this.maghrib;
        int n6 = this.isha;
        // The label starts with the literal 'Adjustements(' as written here, not with the class
        // name. The first two labels and values go through StringBuilderFactory.create, and the
        // rest are appended one by one.
        StringBuilder stringBuilder = StringBuilderFactory.create("Adjustements(fajr=", n, ", sunrise=", n2, ", dhuhr=");
        stringBuilder.append(n3);
        stringBuilder.append(", asr=");
        stringBuilder.append(n4);
        stringBuilder.append(", maghrib=");
        stringBuilder.append(n5);
        stringBuilder.append(", isha=");
        stringBuilder.append(n6);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
