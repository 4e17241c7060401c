package app.hijri;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoUnit;

/**
 * When Ramadan is, in a place's time zone, by the Hijri calendar.
 */
public final class RamadanCalendar {

    /** The first day of the coming Ramadan: this Hijri year's, or next year's once it has begun. */
    public HijrahDate nextRamadanStart(String zoneId) {
        HijrahDate start = RamadanDates.findRamadanStartDate(zoneId);
        if (!LocalDate.from(start).isAfter(LocalDate.now(ZoneId.of(zoneId)))) {
            start = start.plus(1L, ChronoUnit.YEARS);
        }
        return start;
    }

    public boolean isRamadan(String zoneId) {
        return RamadanDates.isDuringRamadan(zoneId);
    }
}
