/*
 * Converts between instants, epoch values, legacy Date and java.time types in a named time zone,
 * and formats Hijri dates with month names from resources. The formatters are shared static
 * constants, which works because DateTimeFormatter is immutable and thread-safe. Zone ids go
 * through ZoneId.of, which throws DateTimeException for malformed or unknown ids.
 */
package app.ui.util;

import android.content.res.Resources;

import com.sylalor.expert.R;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public abstract class DateUtils {
    public static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("dd MMMM yyyy");
    public static final DateTimeFormatter DAY_FORMAT = DateTimeFormatter.ofPattern("dd");
    /**
     * "M" gives the plain month number 1 to 12, which formatHijriDate parses to index the
     * month-name array. Day is zero-padded to two digits and year has four digits.
     */
    public static final DateTimeFormatter MONTH_FORMAT = DateTimeFormatter.ofPattern("M");
    public static final DateTimeFormatter YEAR_FORMAT = DateTimeFormatter.ofPattern("yyyy");

    /**
     * Rejects a null zone id; the instant itself is not null-checked, so a null instant fails with
     * NullPointerException.
     */
    public static final ZonedDateTime atZone(Instant instant, String zoneId) {
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        ZonedDateTime zoned = instant.atZone(ZoneId.of(zoneId));
        Intrinsics.checkNotNullExpressionValue(zoned, "atZone(...)");
        return zoned;
    }

    /**
     * The month name comes from R.array.months at month number minus one; for example, month 9
     * reads index 8, so the array needs twelve entries. With yearFirst the result is "year name
     * day", as in "1445 <name> 05". Otherwise it is "name day" and the year is dropped.
     */
    public static final String formatHijriDate(HijrahDate date, Resources resources, boolean yearFirst) {
        String day = DAY_FORMAT.format(date);
        String month = MONTH_FORMAT.format(date);
        Intrinsics.checkNotNullExpressionValue(month, "format(...)");
        String monthName = resources.getStringArray(R.array.months)[Integer.parseInt(month) - 1];
        Intrinsics.checkNotNullExpressionValue(monthName, "get(...)");
        String year = YEAR_FORMAT.format(date);
        return yearFirst ? year + " " + monthName + " " + day : monthName + " " + day;
    }

    /**
     * Minute of the day in the zone, 0 to 1439, with seconds dropped by integer division. For
     * example, 13:45:59 is 49559 seconds, and 49559 / 60 gives 825.
     */
    public static final int currentMinuteOfDay(String zoneId) {
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        Instant now = Instant.now();
        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        LocalTime localTime = atZone(now, zoneId).toLocalTime();
        Intrinsics.checkNotNullExpressionValue(localTime, "toLocalTime(...)");
        return localTime.toSecondOfDay() / 60;
    }

    /**
     * Same computation as currentMinuteOfDay, but for a given epoch second instead of the current
     * time.
     */
    public static final int minuteOfDayAt(String zoneId, long epochSecond) {
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        Instant instant = Instant.ofEpochSecond(epochSecond);
        Intrinsics.checkNotNullExpressionValue(instant, "ofEpochSecond(...)");
        LocalTime localTime = atZone(instant, zoneId).toLocalTime();
        Intrinsics.checkNotNullExpressionValue(localTime, "toLocalTime(...)");
        return localTime.toSecondOfDay() / 60;
    }

    /**
     * Midnight at the start of the day in the system default zone. An out-of-range toEpochMilli
     * throws ArithmeticException, which is rethrown as IllegalArgumentException.
     */
    public static final Date toDate(LocalDate localDate) {
        try {
            return new Date(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        } catch (ArithmeticException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The result depends only on the Date's epoch milliseconds and the zone; the daylight check
     * leaves it unchanged on both paths.
     */
    public static final ZonedDateTime dateToZoned(String zoneId, Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        ZoneId zone = ZoneId.of(zoneId);
        TimeZone timeZone = TimeZone.getTimeZone(zoneId);
        Intrinsics.checkNotNullExpressionValue(timeZone, "getTimeZone(...)");
        ZonedDateTime zoned = Instant.ofEpochMilli(date.getTime()).atZone(zone);
        if (timeZone.inDaylightTime(date)) {
            // atZone already applies the zone's daylight saving offset, so nothing is added.
            Intrinsics.checkNotNull(zoned);
        } else {
            Intrinsics.checkNotNull(zoned);
        }
        return zoned;
    }

    /**
     * Resolves the JVM default zone id through ZoneId.SHORT_IDS, so three-letter ids such as EST
     * map to an offset instead of making ZoneId.of throw.
     */
    public static final LocalDateTime localDateTimeFromMillis(long millis) {
        LocalDateTime localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.of(TimeZone.getDefault().getID(), ZoneId.SHORT_IDS));
        Intrinsics.checkNotNullExpressionValue(localDateTime, "ofInstant(...)");
        return localDateTime;
    }
}
