package app.hijri;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;

import kotlin.jvm.internal.Intrinsics;

public final class RamadanDates {
    public static HijrahDate findRamadanStartDate(String zoneId) {
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        // This is 1 Ramadan (month 9) of the current Hijrah year in that zone, so once Ramadan has
        // ended this date lies in the past.
        HijrahDate date = HijrahDate.now(ZoneId.of(zoneId))
                .with(ChronoField.MONTH_OF_YEAR, 9L)
                .with(ChronoField.DAY_OF_MONTH, 1L);
        Intrinsics.checkNotNullExpressionValue(date, "with(...)");
        return date;
    }

    public static HijrahDate findEidAlFitrDate(String zoneId) {
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        // This is 1 Shawwal (month 10), the Eid al-Fitr day, of the same Hijrah year.
        HijrahDate date = HijrahDate.now(ZoneId.of(zoneId))
                .with(ChronoField.DAY_OF_MONTH, 1L)
                .with(ChronoField.MONTH_OF_YEAR, 10L);
        Intrinsics.checkNotNullExpressionValue(date, "with(...)");
        return date;
    }

    public static boolean isDuringRamadan(String zoneId) {
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        LocalDate today = LocalDate.now(ZoneId.of(zoneId));
        LocalDate start = LocalDate.from(findRamadanStartDate(zoneId));
        Intrinsics.checkNotNullExpressionValue(start, "from(...)");
        LocalDate end = LocalDate.from(findEidAlFitrDate(zoneId));
        Intrinsics.checkNotNullExpressionValue(end, "from(...)");
        // The start is inclusive and Eid day itself is excluded. An unknown zone id makes
        // ZoneId.of throw.
        return today.isEqual(start) || (today.isAfter(start) && today.isBefore(end));
    }
}
