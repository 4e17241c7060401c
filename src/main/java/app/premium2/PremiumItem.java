/*
 * Value object for one purchasable premium option: its PremiumPeriod, RevenueCat package, optional
 * discount, trial length in days and optional subtitle. equals, hashCode and toString all cover
 * the same five fields, so items built from equal values match as list entries or map keys.
 */
package app.premium2;

import app.text.StringHelper;
import app.ui.node.WakeLockIntentHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumItem {

    public final PremiumPeriod type;
    public final com.revenuecat.purchases.Package revenueCatPackage;
    public final Integer discount;
    public final int trialDays;
    public final String subtitle;

    public PremiumItem(PremiumPeriod type, com.revenuecat.purchases.Package revenueCatPackage, int trialDays) {
        // Leaves discount and subtitle null; equals treats a null as matching only another null.
        this(type, revenueCatPackage, null, trialDays, null);
    }

    public PremiumItem(
        PremiumPeriod type,
        com.revenuecat.purchases.Package revenueCatPackage,
        Integer discount,
        int trialDays,
        String subtitle
    ) {
        this.type = type;
        this.revenueCatPackage = revenueCatPackage;
        this.discount = discount;
        this.trialDays = trialDays;
        this.subtitle = subtitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PremiumItem)) return false;
        PremiumItem that = (PremiumItem) other;
        // type is compared by reference rather than with equals.
        if (this.type != that.type) return false;
        if (!Intrinsics.areEqual(this.revenueCatPackage, that.revenueCatPackage)) return false;
        if (!Intrinsics.areEqual(this.discount, that.discount)) return false;
        if (this.trialDays != that.trialDays) return false;
        return Intrinsics.areEqual(this.subtitle, that.subtitle);
    }

    @Override
    public int hashCode() {
        // type and revenueCatPackage are hashed directly, so both must be non-null here.
        int y = (this.type.hashCode() * 31) + this.revenueCatPackage.hashCode();
        Integer num = this.discount;
        // A null discount, like a null subtitle below, adds 0 to the hash, consistent with equals
        // accepting two nulls.
        y = ((y * 31) + (num == null ? 0 : num.hashCode())) * 31;
        y = WakeLockIntentHelper.mixHash(this.trialDays, y, 31);
        String str = this.subtitle;
        return y + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PremiumItem(type=");
        builder.append(this.type);
        // The package is labelled aPackage in the printed text.
        builder.append(", aPackage=");
        builder.append(this.revenueCatPackage);
        builder.append(", discount=");
        builder.append(this.discount);
        builder.append(", trialDays=");
        builder.append(this.trialDays);
        builder.append(", subtitle=");
        return StringHelper.appendAndBuild(builder, this.subtitle, ")");
    }
}
