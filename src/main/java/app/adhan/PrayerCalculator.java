package app.adhan;

import com.sylalor.expert.prayer.data.Prayer;

import java.util.Date;

import kotlin.Pair;
import place.Place;

/**
 * Computes prayer times; app.prayer.times.PrayerTimesProvider is the implementation.
 */
public interface PrayerCalculator {
    /** The next prayer at the place and its time (tomorrow's Fajr after Isha). */
    Pair<Prayer, Date> getNextPrayer(Place place);
}
