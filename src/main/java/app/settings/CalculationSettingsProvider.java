package app.settings;

/**
 * What CalculationSettingsUpdater is given to find a country's calculation settings;
 * app.prayer.times.PrayerTimesProvider is the implementation.
 */
public interface CalculationSettingsProvider {
}
