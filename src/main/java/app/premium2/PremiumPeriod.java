package app.premium2;

/**
 * The period of a premium plan. The order is read by ordinal: 0 month, 1 year, 2 lifetime.
 */
public enum PremiumPeriod {
    MONTH,
    YEAR,
    LIFETIME
}
