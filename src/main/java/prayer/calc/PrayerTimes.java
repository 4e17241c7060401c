/*
 * Holds one day's six computed times as Dates, together with the name of the zone they belong to.
 * getCurrentPrayer compares these times with the current clock to choose which prayer comes next.
 * getPrayerTime returns one chosen time as a ZonedDateTime for that zone via DateUtils. Both rely
 * on the Dates being in chronological order from fajr to isha.
 */
package prayer.calc;

import com.sylalor.expert.prayer.data.Prayer;

import java.time.ZonedDateTime;
import java.util.Date;

import app.ui.util.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import strings.BuilderFinisher;

public final class PrayerTimes {

    public final Date fajr;
    public final Date sunrise;
    public final Date dhuhr;
    public final Date asr;
    public final Date maghrib;
    public final Date isha;
    /**
     * The constructor null-checks only zoneId. hashCode and getCurrentPrayer call methods on every
     * Date field, so a null time makes them throw NullPointerException.
     */
    public final String zoneId;

    public PrayerTimes(Date fajr, Date sunrise, Date dhuhr, Date asr, Date maghrib, Date isha, String zoneId) {
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        this.fajr = fajr;
        this.sunrise = sunrise;
        this.dhuhr = dhuhr;
        this.asr = asr;
        this.maghrib = maghrib;
        this.isha = isha;
        this.zoneId = zoneId;
    }

    /**
     * Checks from the latest time back to the earliest and returns the prayer after the last one
     * already reached, which is the next one due. After asr but before maghrib it returns MAGHREB;
     * before fajr it returns FAJR; once isha has passed it returns NONE. A time equal to now
     * counts as reached.
     */
    public final Prayer getCurrentPrayer() {
        long l = new Date().getTime();
        if (this.isha.getTime() - l <= 0L) {
            return Prayer.NONE;
        }
        if (this.maghrib.getTime() - l <= 0L) {
            return Prayer.ICHA;
        }
        if (this.asr.getTime() - l <= 0L) {
            return Prayer.MAGHREB;
        }
        if (this.dhuhr.getTime() - l <= 0L) {
            return Prayer.ASR;
        }
        if (this.sunrise.getTime() - l <= 0L) {
            return Prayer.DOHR;
        }
        if (this.fajr.getTime() - l <= 0L) {
            return Prayer.CHOROUQ;
        }
        return Prayer.FAJR;
    }

    public final ZonedDateTime getPrayerTime(Prayer prayer) {
        try {
            // A null prayer throws here, inside the try, and the catch rethrows it unchanged.
            Intrinsics.checkNotNullParameter(prayer, "prayer");

            int n3 = prayer.ordinal();

            // The cases compare raw ordinal() values rather than the PrayerSwitchMap tables, so
            // the mapping of 1 to fajr through 6 to isha depends on Prayer's declaration order.
            // Ordinal 0, or any value above 6, throws a plain Exception.
            switch (n3) {
                case 6:
                    return DateUtils.dateToZoned(this.zoneId, this.isha);

                case 5:
                    return DateUtils.dateToZoned(this.zoneId, this.maghrib);

                case 4:
                    return DateUtils.dateToZoned(this.zoneId, this.asr);

                case 3:
                    return DateUtils.dateToZoned(this.zoneId, this.dhuhr);

                case 2:
                    return DateUtils.dateToZoned(this.zoneId, this.sunrise);

                case 1:
                    return DateUtils.dateToZoned(this.zoneId, this.fajr);

                default:
                    throw new Exception();
            }
        } catch (Throwable throwable) {
            // Every throwable goes to sneakyThrow, including the checked Exception from the
            // default case, so this method need not declare it.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PrayerTimes)) {
            return false;
        }
        PrayerTimes other = (PrayerTimes) object;
        if (!Intrinsics.areEqual(this.fajr, other.fajr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sunrise, other.sunrise)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dhuhr, other.dhuhr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.asr, other.asr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maghrib, other.maghrib)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isha, other.isha)) {
            return false;
        }
        return Intrinsics.areEqual(this.zoneId, other.zoneId);
    }

    @Override
    public final int hashCode() {
        // Combines the six times and zoneId with multiplier 31, in the same order equals checks
        // them.
        return this.zoneId.hashCode() + ((this.isha.hashCode() + ((this.maghrib.hashCode() + ((this.asr.hashCode() + ((this.dhuhr.hashCode() + ((this.sunrise.hashCode() + (this.fajr.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        Date date = this.fajr;
        Date date2 = this.sunrise;
        Date date3 = this.dhuhr;
        Date date4 = this.asr;
        Date date5 = this.maghrib;
        Date date6 = this.isha;
        String string = this.zoneId;

        StringBuilder stringBuilder = new StringBuilder("PrayerTimes(fajr=");
        stringBuilder.append(date);
        stringBuilder.append(", sunrise=");
        stringBuilder.append(date2);
        stringBuilder.append(", dhuhr=");
        stringBuilder.append(date3);
        stringBuilder.append(", asr=");
        stringBuilder.append(date4);
        stringBuilder.append(", maghrib=");
        stringBuilder.append(date5);
        stringBuilder.append(", isha=");
        stringBuilder.append(date6);
        stringBuilder.append(", zoneId=");
        return BuilderFinisher.appendAndBuild(stringBuilder, string, ")");
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. Declaring
        // a RuntimeException return type lets callers write throw sneakyThrow(t) so the branch
        // ends there.
        throw (T) thrown;
    }
}
