package app.prayer.times;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.w_2;

import app.prayer.util.AppHelpers;
import app.storage.PrefserStore;
import app.tape.FavoritesRouter;
import app.ui.util.DateUtils;
import app.widget.AppContainer;

import astro.CalcParameters;
import astro.GeoCoordinates;
import astro.TimeAdjustments;

import calendar.DayDate;

import com.sylalor.expert.R;
import com.sylalor.expert.prayer.data.Prayer;

import calculator.PrayerCalculator;

import runtime.NullChecks;

import crash.CrashReporter;

import place.LatLng2;
import place.Place;

import prayer.calc.Adjustments;
import prayer.calc.CalculationSettings;
import prayer.calc.Convention;
import prayer.calc.Conventions;
import prayer.calc.DateComponents;
import prayer.calc.HighLatitudeRule;
import prayer.calc.JuristicMethod;
import prayer.calc.PrayerTimes;

import solar.SolarPrayerTimes;

import tuples.Pair2;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * Every preference read checks AppContainer.preferences and context first. If either is missing,
 * missingProperty fails before anything is read.
 */
public final class PrayerTimesProvider implements PrayerCalculator {
    /**
     * The automatic flag defaults to true. When it is on, the stored automatic settings are
     * returned unchanged. Otherwise the convention, angles, juristic method and high-latitude rule
     * are each read from manual preferences.
     */
    public final CalculationSettings getCalculationSettings() {
        PrefserStore preferences = AppContainer.preferences;
        if (preferences == null) {
            NullChecks.missingProperty("preferences");
            throw null;
        }
        Context context = AppContainer.context;
        if (context == null) {
            NullChecks.missingProperty("context");
            throw null;
        }
        String automaticKey = context.getString(R.string.prayer_times_automatic_settings_enabled);
        NullChecks.checkExpression(automaticKey, "getString(...)");
        Object value = preferences.getValue(automaticKey, Boolean.TRUE, Boolean.class);
        NullChecks.checkNotNull(value);
        if (((Boolean) value).booleanValue()) {
            return AppHelpers.loadCalculationSettings();
        }
        PrefserStore preferences2 = AppContainer.preferences;
        if (preferences2 == null) {
            NullChecks.missingProperty("preferences");
            throw null;
        }
        Context context2 = AppContainer.context;
        if (context2 == null) {
            NullChecks.missingProperty("context");
            throw null;
        }
        String conventionKey = context2.getString(R.string.prayer_times_calculation_manual_conventions);
        NullChecks.checkExpression(conventionKey, "getString(...)");
        Object value2 = preferences2.getValue(conventionKey, Conventions.DEFAULT.getKey(), String.class);
        NullChecks.checkNotNull(value2);
        String str = (String) value2;
        // A stored key missing from CONVENTIONS gives null and fails at checkNotNull.
        Convention convention = (Convention) Conventions.CONVENTIONS.get(str);
        NullChecks.checkNotNull(convention);
        Convention convention2 = convention;
        double fajrAngle;
        // Custom conventions read their angles from preferences as strings, defaulting to "16.0"
        // for fajr and "14.0" for isha. A non-numeric value makes parseDouble throw
        // NumberFormatException.
        if (convention2.isCustom()) {
            PrefserStore fajrPreferences = AppContainer.preferences;
            if (fajrPreferences == null) {
                NullChecks.missingProperty("preferences");
                throw null;
            }
            Context fajrContext = AppContainer.context;
            if (fajrContext == null) {
                NullChecks.missingProperty("context");
                throw null;
            }
            String fajrKey = fajrContext.getString(R.string.prayer_times_calculation_manual_custom_angle_fajr);
            NullChecks.checkExpression(fajrKey, "getString(...)");
            Object fajrValue = fajrPreferences.getValue(fajrKey, "16.0", String.class);
            NullChecks.checkNotNull(fajrValue);
            fajrAngle = Double.parseDouble((String) fajrValue);
        } else {
            fajrAngle = convention2.getFajrAngle();
        }
        double ishaAngle;
        if (convention2.isCustom()) {
            PrefserStore ishaPreferences = AppContainer.preferences;
            if (ishaPreferences == null) {
                NullChecks.missingProperty("preferences");
                throw null;
            }
            Context ishaContext = AppContainer.context;
            if (ishaContext == null) {
                NullChecks.missingProperty("context");
                throw null;
            }
            String ishaKey = ishaContext.getString(R.string.prayer_times_calculation_manual_custom_angle_icha);
            NullChecks.checkExpression(ishaKey, "getString(...)");
            Object ishaValue = ishaPreferences.getValue(ishaKey, "14.0", String.class);
            NullChecks.checkNotNull(ishaValue);
            ishaAngle = Double.parseDouble((String) ishaValue);
        } else {
            ishaAngle = convention2.getIshaAngle();
        }
        PrefserStore preferences3 = AppContainer.preferences;
        if (preferences3 == null) {
            NullChecks.missingProperty("preferences");
            throw null;
        }
        Context context3 = AppContainer.context;
        if (context3 == null) {
            NullChecks.missingProperty("context");
            throw null;
        }
        String juristicKey = context3.getString(R.string.prayer_times_calculation_manual_juristic_method);
        NullChecks.checkExpression(juristicKey, "getString(...)");
        Object value3 = preferences3.getValue(juristicKey, JuristicMethod.STANDARD.name(), String.class);
        NullChecks.checkNotNull(value3);
        // A stored name matching no constant makes valueOf throw IllegalArgumentException; the
        // high-latitude rule below behaves the same way.
        JuristicMethod juristicMethodValueOf = JuristicMethod.valueOf((String) value3);
        PrefserStore preferences4 = AppContainer.preferences;
        if (preferences4 == null) {
            NullChecks.missingProperty("preferences");
            throw null;
        }
        Context context4 = AppContainer.context;
        if (context4 == null) {
            NullChecks.missingProperty("context");
            throw null;
        }
        String highLatitudeKey = context4.getString(R.string.prayer_times_calculation_manual_high_latitude);
        NullChecks.checkExpression(highLatitudeKey, "getString(...)");
        Object value4 = preferences4.getValue(highLatitudeKey, HighLatitudeRule.ANGLE.name(), String.class);
        NullChecks.checkNotNull(value4);
        HighLatitudeRule highLatitudeRuleValueOf = HighLatitudeRule.valueOf((String) value4);
        // The isha interval always comes from the chosen convention, custom ones included, and the
        // stored key is kept as the convention name.
        return new CalculationSettings(new Convention(str, fajrAngle, ishaAngle, convention2.getIshaInterval(), juristicMethodValueOf, highLatitudeRuleValueOf), AppHelpers.loadManualCorrections());
    }

    public final PrayerTimes computePrayerTimes(LatLng2 coordinates, String zoneId, DateComponents date) {
        NullChecks.checkParameter(zoneId, "zoneId");
        CalculationSettings calculationSettings = getCalculationSettings();
        GeoCoordinates coordinates2 = new GeoCoordinates(coordinates.latitude, coordinates.longitude);
        DayDate date2 = new DayDate(date.year, date.month, date.day, null);
        // A non-zero isha interval wins over the isha angle, and only one of them is passed. For
        // example, interval 90 gives (fajrAngle, 90) and the isha angle is ignored.
        CalcParameters convention = calculationSettings.getConvention().getIshaInterval() != 0 ? new CalcParameters(calculationSettings.getConvention().getFajrAngle(), calculationSettings.getConvention().getIshaInterval()) : new CalcParameters(calculationSettings.getConvention().getFajrAngle(), calculationSettings.getConvention().getIshaAngle());
        Adjustments adjustments = calculationSettings.getAdjustments();
        // Without stored adjustments, CalcParameters keeps its own adjustments.
        if (adjustments != null) {
            convention.adjustments = new TimeAdjustments(adjustments.getFajr(), adjustments.getSunrise(), adjustments.getDhuhr(), adjustments.getAsr(), adjustments.getMaghrib(), adjustments.getIsha());
        }
        HighLatitudeRule highLat = calculationSettings.getConvention().getHighLat();
        NullChecks.checkParameter(highLat, "<this>");
        // ANGLE keeps the default 3, MIDNIGHT maps to 1 and ONE_SEVEN to 2; any other constant
        // throws.
        int highLatitudeRule = 3;
        switch (highLat) {
            case ANGLE:
                break;
            case MIDNIGHT:
                highLatitudeRule = 1;
                break;
            case ONE_SEVEN:
                highLatitudeRule = 2;
                break;
            default:
                throw new w_2(17, null);
        }
        convention.highLatitudeRule = highLatitudeRule;
        JuristicMethod juristic = calculationSettings.getConvention().getJuristic();
        NullChecks.checkParameter(juristic, "<this>");
        // STANDARD keeps the default 1 and HANAFI maps to 2; any other constant throws.
        int madhab = 1;
        switch (juristic) {
            case STANDARD:
                break;
            case HANAFI:
                madhab = 2;
                break;
            default:
                throw new w_2(17, null);
        }
        convention.madhab = madhab;
        SolarPrayerTimes times = new SolarPrayerTimes(coordinates2, date2, convention);
        // Each computed time must be non-null, or the check fails before PrayerTimes is built.
        Date fajr = (Date) times.fajr;
        NullChecks.checkExpression(fajr, "fajr");
        Date sunrise = (Date) times.sunrise;
        NullChecks.checkExpression(sunrise, "sunrise");
        Date dhuhr = (Date) times.dhuhr;
        NullChecks.checkExpression(dhuhr, "dhuhr");
        Date asr = (Date) times.asr;
        NullChecks.checkExpression(asr, "asr");
        Date maghrib = (Date) times.maghrib;
        NullChecks.checkExpression(maghrib, "maghrib");
        Date isha = (Date) times.isha;
        NullChecks.checkExpression(isha, "isha");
        return new PrayerTimes(fajr, sunrise, dhuhr, asr, maghrib, isha, zoneId);
    }

    public final PrayerTimes computeTodayTimes(LatLng2 coordinates, String zoneId) {
        NullChecks.checkParameter(zoneId, "zoneId");
        // "Today" is the date in zoneId, not in the device zone, so it can differ from the device
        // date near midnight.
        LocalDate localDateNow = LocalDate.now(ZoneId.of(zoneId));
        NullChecks.checkExpression(localDateNow, "now(...)");
        return computePrayerTimes(coordinates, zoneId, FavoritesRouter.toDateParts(DateUtils.toDate(localDateNow)));
    }

    public final PrayerTimes computeTomorrowTimes(LatLng2 coordinates, String zoneId) {
        NullChecks.checkParameter(zoneId, "zoneId");
        // Tomorrow is one day after today's date in zoneId.
        LocalDate localDatePlusDays = LocalDate.now(ZoneId.of(zoneId)).plusDays(1L);
        NullChecks.checkExpression(localDatePlusDays, "plusDays(...)");
        return computePrayerTimes(coordinates, zoneId, FavoritesRouter.toDateParts(DateUtils.toDate(localDatePlusDays)));
    }

    /**
     * Returns the prayer from getCurrentPrayer paired with its time. If today reports NONE,
     * tomorrow's schedule is used, and both prayer and time then come from it.
     */
    public final Pair2 getNextPrayer(Place place) {
        try {
            PrayerTimes prayerTimesComputeTodayTimes = computeTodayTimes(place.getLatLng(), place.getTimezone().getId());
            Prayer currentPrayer = prayerTimesComputeTodayTimes.getCurrentPrayer();
            CrashReporter.getInstance().log("place : " + place);
            // The settings and date below feed only the crash and debug logs and do not change the
            // result.
            CalculationSettings calculationSettings = getCalculationSettings();
            CrashReporter.getInstance().log("nextPrayer calculationSettings : " + calculationSettings);
            Log.d("dbg", "nextPrayer calculationSettings : " + calculationSettings);
            LocalDate localDateNow = LocalDate.now(ZoneId.of(place.getTimezoneId()));
            NullChecks.checkExpression(localDateNow, "now(...)");
            Date date = DateUtils.toDate(localDateNow);
            DateComponents dateParts = FavoritesRouter.toDateParts(date);
            CrashReporter.getInstance().log("nextPrayer date : " + date);
            CrashReporter.getInstance().log("nextPrayer dateComponents : " + dateParts);
            CrashReporter.getInstance().log("nextPrayer today : " + prayerTimesComputeTodayTimes);
            CrashReporter.getInstance().log("nextPrayer today : " + currentPrayer);
            if (currentPrayer == Prayer.NONE) {
                prayerTimesComputeTodayTimes = computeTomorrowTimes(place.getLatLng(), place.getTimezone().getId());
                currentPrayer = prayerTimesComputeTodayTimes.getCurrentPrayer();
            }
            CrashReporter.getInstance().log("nextPrayer tomorrow : " + prayerTimesComputeTodayTimes);
            CrashReporter.getInstance().log("nextPrayer tomorrow : " + currentPrayer);
            NullChecks.checkParameter(currentPrayer, "prayer");
            switch (currentPrayer) {
                case FAJR:
                    return new Pair2(currentPrayer, prayerTimesComputeTodayTimes.fajr);
                case CHOROUQ:
                    return new Pair2(currentPrayer, prayerTimesComputeTodayTimes.sunrise);
                case DOHR:
                    return new Pair2(currentPrayer, prayerTimesComputeTodayTimes.dhuhr);
                case ASR:
                    return new Pair2(currentPrayer, prayerTimesComputeTodayTimes.asr);
                case MAGHREB:
                    return new Pair2(currentPrayer, prayerTimesComputeTodayTimes.maghrib);
                case ICHA:
                    return new Pair2(currentPrayer, prayerTimesComputeTodayTimes.isha);
                default:
                    // Any other prayer, such as NONE again for tomorrow, throws a plain Exception.
                    throw new Exception();
            }
        } catch (Throwable thrown) {
            // Every failure, checked ones included, is rethrown unwrapped even though no throws
            // clause is declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
