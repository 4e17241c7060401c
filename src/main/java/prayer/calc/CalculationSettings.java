/*
 * Pairs a required Convention with optional Adjustments in one value that Gson can serialize. The
 * constructor rejects a null convention but accepts null adjustments. equals, hashCode and
 * toString each handle a null adjustments without failing.
 */
package prayer.calc;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CalculationSettings {

    @SerializedName("convention")
    private final Convention convention;
    /**
     * The JSON key is spelled 'adjustements'. Renaming it would stop existing JSON from filling
     * this field.
     */
    @SerializedName("adjustements")
    private final Adjustments adjustments;

    public CalculationSettings(Convention convention, Adjustments adjustments) {
        Intrinsics.checkNotNullParameter(convention, "convention");
        this.convention = convention;
        this.adjustments = adjustments;
    }

    public final Adjustments getAdjustments() {
        return this.adjustments;
    }

    public final Convention getConvention() {
        return this.convention;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CalculationSettings)) {
            return false;
        }
        CalculationSettings other = (CalculationSettings) object;
        // Intrinsics.areEqual compares null-safely, so two settings that both lack adjustments are
        // equal when their conventions match.
        if (!Intrinsics.areEqual(this.convention, other.convention)) {
            return false;
        }
        return Intrinsics.areEqual(this.adjustments, other.adjustments);
    }

    @Override
    public final int hashCode() {
        // Null adjustments contribute 0, so such settings hash to convention.hashCode() * 31.
        int n = this.convention.hashCode() * 31;
        Object object = this.adjustments;
        int n2 = object == null ? 0 : object.hashCode();
        return n + n2;
    }

    @Override
    public final String toString() {
        Convention convention = this.convention;
        Adjustments adjustments = this.adjustments;
        StringBuilder stringBuilder = new StringBuilder("CalculationSettings(convention=");
        stringBuilder.append(convention);
        stringBuilder.append(", adjustements=");
        stringBuilder.append(adjustments);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
