/*
 * Builds prayer-time calculation settings from stored preferences and turns them into daily prayer
 * times through the adhan library. getCalculationSettings either returns the automatic settings or
 * assembles a Convention from the manual preference entries. computePrayerTimes maps those
 * settings onto adhan CalculationParameters, runs the calculation and wraps the six resulting
 * instants with the zone id. The today and tomorrow helpers pick the calendar date in the place's
 * own zone, and getNextPrayer chooses between them. Every settings read goes through the static
 * AppContainer preferences and context, so both must be set before any method here is called; each
 * computation re-reads the settings.
 */
package app.prayer.times;

import android.content.Context;
import android.util.Log;

import kotlin.NoWhenBranchMatchedException;

import app.prayer.util.AppHelpers;
import app.storage.PrefserStore;
import app.tape.FavoritesRouter;
import app.ui.util.DateUtils;
import app.widget.AppContainer;

import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerAdjustments;

import com.sylalor.expert.R;
import com.sylalor.expert.prayer.data.Prayer;

import app.adhan.PrayerCalculator;
import app.settings.CalculationSettingsProvider;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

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

import kotlin.Pair;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

public final class PrayerTimesProvider implements PrayerCalculator, CalculationSettingsProvider {
    public static final Gson gson = new Gson();
    /** The automatic settings of each country, and the precalculated cities of each country. */
    public final CountryIndex cache;
    public final CountryIndex index;

    /**
     * Each index is loaded from its own JSON asset path under calculation/ when the provider is
     * constructed.
     */
    public PrayerTimesProvider(Context context) {
        this.cache = new CountryIndex(context, "calculation/automatic_settings.json");
        this.index = new CountryIndex(context, "calculation/precalculated_cities.json");
    }

    /**
     * When the automatic flag is on, the result comes straight from AppHelpers. Otherwise it is
     * assembled from separate preference entries: convention key, two optional custom angles,
     * juristic method and high-latitude rule, plus the manual corrections.
     */
    public final CalculationSettings getCalculationSettings() {
        PrefserStore preferences = AppContainer.preferences;
        // A null static container throws an UninitializedPropertyAccessException instead of
        // returning defaults; the same guard repeats before every later preference read.
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        Context context = AppContainer.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String automaticKey = context.getString(R.string.prayer_times_automatic_settings_enabled);
        Intrinsics.checkNotNullExpressionValue(automaticKey, "getString(...)");
        // An unset flag reads as TRUE, so manual settings apply only after the user has explicitly
        // turned automatic mode off.
        Object value = preferences.getValue(automaticKey, Boolean.TRUE, Boolean.class);
        Intrinsics.checkNotNull(value);
        if (((Boolean) value).booleanValue()) {
            return AppHelpers.loadCalculationSettings();
        }
        PrefserStore preferences2 = AppContainer.preferences;
        if (preferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        Context context2 = AppContainer.context;
        if (context2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String conventionKey = context2.getString(R.string.prayer_times_calculation_manual_conventions);
        Intrinsics.checkNotNullExpressionValue(conventionKey, "getString(...)");
        Object value2 = preferences2.getValue(conventionKey, Conventions.DEFAULT.getKey(), String.class);
        Intrinsics.checkNotNull(value2);
        String str = (String) value2;
        // A stored key missing from the CONVENTIONS map leaves null here, and checkNotNull then
        // throws instead of falling back to the default convention.
        Convention convention = (Convention) Conventions.CONVENTIONS.get(str);
        Intrinsics.checkNotNull(convention);
        Convention convention2 = convention;
        double fajrAngle;
        // Only a custom convention takes its angles from preferences, stored as text and parsed.
        // For example, a stored "18" gives 18.0, an unset entry gives 16.0, and non-numeric text
        // makes parseDouble throw NumberFormatException.
        if (convention2.isCustom()) {
            PrefserStore fajrPreferences = AppContainer.preferences;
            if (fajrPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            Context fajrContext = AppContainer.context;
            if (fajrContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            String fajrKey = fajrContext.getString(R.string.prayer_times_calculation_manual_custom_angle_fajr);
            Intrinsics.checkNotNullExpressionValue(fajrKey, "getString(...)");
            Object fajrValue = fajrPreferences.getValue(fajrKey, "16.0", String.class);
            Intrinsics.checkNotNull(fajrValue);
            fajrAngle = Double.parseDouble((String) fajrValue);
        } else {
            // Built-in conventions ignore any stored custom angle and use their own value.
            fajrAngle = convention2.getFajrAngle();
        }
        double ishaAngle;
        if (convention2.isCustom()) {
            PrefserStore ishaPreferences = AppContainer.preferences;
            if (ishaPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            Context ishaContext = AppContainer.context;
            if (ishaContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            String ishaKey = ishaContext.getString(R.string.prayer_times_calculation_manual_custom_angle_icha);
            Intrinsics.checkNotNullExpressionValue(ishaKey, "getString(...)");
            // The Isha angle follows the same rule, defaulting to 14.0 when unset.
            Object ishaValue = ishaPreferences.getValue(ishaKey, "14.0", String.class);
            Intrinsics.checkNotNull(ishaValue);
            ishaAngle = Double.parseDouble((String) ishaValue);
        } else {
            ishaAngle = convention2.getIshaAngle();
        }
        PrefserStore preferences3 = AppContainer.preferences;
        if (preferences3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        Context context3 = AppContainer.context;
        if (context3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String juristicKey = context3.getString(R.string.prayer_times_calculation_manual_juristic_method);
        Intrinsics.checkNotNullExpressionValue(juristicKey, "getString(...)");
        // The stored value is an enum constant name, so text that matches no constant makes
        // valueOf throw IllegalArgumentException; HighLatitudeRule below works the same way.
        Object value3 = preferences3.getValue(juristicKey, JuristicMethod.STANDARD.name(), String.class);
        Intrinsics.checkNotNull(value3);
        JuristicMethod juristicMethodValueOf = JuristicMethod.valueOf((String) value3);
        PrefserStore preferences4 = AppContainer.preferences;
        if (preferences4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        Context context4 = AppContainer.context;
        if (context4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String highLatitudeKey = context4.getString(R.string.prayer_times_calculation_manual_high_latitude);
        Intrinsics.checkNotNullExpressionValue(highLatitudeKey, "getString(...)");
        Object value4 = preferences4.getValue(highLatitudeKey, HighLatitudeRule.ANGLE.name(), String.class);
        Intrinsics.checkNotNull(value4);
        HighLatitudeRule highLatitudeRuleValueOf = HighLatitudeRule.valueOf((String) value4);
        // The new Convention keeps the stored key and the chosen convention's Isha interval,
        // replacing only the angles, juristic method and high-latitude rule with the values
        // resolved above.
        return new CalculationSettings(new Convention(str, fajrAngle, ishaAngle, convention2.getIshaInterval(), juristicMethodValueOf, highLatitudeRuleValueOf), AppHelpers.loadManualCorrections());
    }

    /**
     * Settings are re-read on every call, so a preference change shows up in the next computation
     * without rebuilding the provider.
     */
    public final PrayerTimes computePrayerTimes(LatLng2 coordinates, String zoneId, DateComponents date) {
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        CalculationSettings calculationSettings = getCalculationSettings();
        Coordinates coordinates2 = new Coordinates(coordinates.latitude, coordinates.longitude);
        com.batoulapps.adhan.data.DateComponents date2 = new com.batoulapps.adhan.data.DateComponents(date.year, date.month, date.day);
        // A nonzero Isha interval selects adhan's fajr-angle-plus-interval form, where Isha is
        // that many minutes after Maghrib and the Isha angle is ignored. For example, an interval
        // of 90 puts Isha 90 minutes after Maghrib, while an interval of 0 uses both angles.
        CalculationParameters convention = calculationSettings.getConvention().getIshaInterval() != 0 ? new CalculationParameters(calculationSettings.getConvention().getFajrAngle(), calculationSettings.getConvention().getIshaInterval()) : new CalculationParameters(calculationSettings.getConvention().getFajrAngle(), calculationSettings.getConvention().getIshaAngle());
        Adjustments adjustments = calculationSettings.getAdjustments();
        // With no stored corrections, the parameters keep their default adjustments.
        if (adjustments != null) {
            convention.adjustments = new PrayerAdjustments(adjustments.getFajr(), adjustments.getSunrise(), adjustments.getDhuhr(), adjustments.getAsr(), adjustments.getMaghrib(), adjustments.getIsha());
        }
        HighLatitudeRule highLat = calculationSettings.getConvention().getHighLat();
        Intrinsics.checkNotNullParameter(highLat, "<this>");
        // ANGLE keeps the default twilight angle, MIDNIGHT maps to the middle of the night and
        // ONE_SEVEN to the seventh of the night; any other constant throws.
        com.batoulapps.adhan.HighLatitudeRule highLatitudeRule = com.batoulapps.adhan.HighLatitudeRule.TWILIGHT_ANGLE;
        switch (highLat) {
            case ANGLE:
                break;
            case MIDNIGHT:
                highLatitudeRule = com.batoulapps.adhan.HighLatitudeRule.MIDDLE_OF_THE_NIGHT;
                break;
            case ONE_SEVEN:
                highLatitudeRule = com.batoulapps.adhan.HighLatitudeRule.SEVENTH_OF_THE_NIGHT;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        convention.highLatitudeRule = highLatitudeRule;
        JuristicMethod juristic = calculationSettings.getConvention().getJuristic();
        Intrinsics.checkNotNullParameter(juristic, "<this>");
        // STANDARD keeps the default Shafi rule and HANAFI maps to Hanafi; any other constant throws.
        Madhab madhab = Madhab.SHAFI;
        switch (juristic) {
            case STANDARD:
                break;
            case HANAFI:
                madhab = Madhab.HANAFI;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        convention.madhab = madhab;
        // The adhan calculation uses the coordinates, the plain year/month/day and the parameters
        // built above; the zone id plays no part in it.
        com.batoulapps.adhan.PrayerTimes times = new com.batoulapps.adhan.PrayerTimes(coordinates2, date2, convention);
        // Each of the six instants must be non-null; checkNotNullExpressionValue throws if the
        // library left any of them unset.
        Date fajr = (Date) times.fajr;
        Intrinsics.checkNotNullExpressionValue(fajr, "fajr");
        Date sunrise = (Date) times.sunrise;
        Intrinsics.checkNotNullExpressionValue(sunrise, "sunrise");
        Date dhuhr = (Date) times.dhuhr;
        Intrinsics.checkNotNullExpressionValue(dhuhr, "dhuhr");
        Date asr = (Date) times.asr;
        Intrinsics.checkNotNullExpressionValue(asr, "asr");
        Date maghrib = (Date) times.maghrib;
        Intrinsics.checkNotNullExpressionValue(maghrib, "maghrib");
        Date isha = (Date) times.isha;
        Intrinsics.checkNotNullExpressionValue(isha, "isha");
        // The zone id is passed along unchanged next to the six instants.
        return new PrayerTimes(fajr, sunrise, dhuhr, asr, maghrib, isha, zoneId);
    }

    /**
     * The date is taken in the given zone, not the device zone. At 23:30 UTC with zone Asia/Tokyo,
     * "today" is already the next calendar day. An invalid zone id makes ZoneId.of throw.
     */
    public final PrayerTimes computeTodayTimes(LatLng2 coordinates, String zoneId) {
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        LocalDate localDateNow = LocalDate.now(ZoneId.of(zoneId));
        Intrinsics.checkNotNullExpressionValue(localDateNow, "now(...)");
        return computePrayerTimes(coordinates, zoneId, FavoritesRouter.toDateParts(DateUtils.toDate(localDateNow)));
    }

    /**
     * Same as computeTodayTimes, but one day later in the same zone.
     */
    public final PrayerTimes computeTomorrowTimes(LatLng2 coordinates, String zoneId) {
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        LocalDate localDatePlusDays = LocalDate.now(ZoneId.of(zoneId)).plusDays(1L);
        Intrinsics.checkNotNullExpressionValue(localDatePlusDays, "plusDays(...)");
        return computePrayerTimes(coordinates, zoneId, FavoritesRouter.toDateParts(DateUtils.toDate(localDatePlusDays)));
    }

    /**
     * Takes the prayer reported by getCurrentPrayer on today's times together with that prayer's
     * instant. If today gives NONE, the same lookup is repeated on tomorrow's times.
     */
    public final Pair<Prayer, Date> getNextPrayer(Place place) {
        try {
            PrayerTimes prayerTimesComputeTodayTimes = computeTodayTimes(place.getLatLng(), place.getTimezoneId());
            Prayer currentPrayer = prayerTimesComputeTodayTimes.getCurrentPrayer();
            // The settings fetch and the date values below feed only the Crashlytics breadcrumbs
            // and the debug log; the result is computed from the times above.
            FirebaseCrashlytics.getInstance().log("place : " + place);
            CalculationSettings calculationSettings = getCalculationSettings();
            FirebaseCrashlytics.getInstance().log("nextPrayer calculationSettings : " + calculationSettings);
            Log.d("dbg", "nextPrayer calculationSettings : " + calculationSettings);
            LocalDate localDateNow = LocalDate.now(ZoneId.of(place.getTimezoneId()));
            Intrinsics.checkNotNullExpressionValue(localDateNow, "now(...)");
            Date date = DateUtils.toDate(localDateNow);
            DateComponents dateParts = FavoritesRouter.toDateParts(date);
            FirebaseCrashlytics.getInstance().log("nextPrayer date : " + date);
            FirebaseCrashlytics.getInstance().log("nextPrayer dateComponents : " + dateParts);
            FirebaseCrashlytics.getInstance().log("nextPrayer today : " + prayerTimesComputeTodayTimes);
            FirebaseCrashlytics.getInstance().log("nextPrayer today : " + currentPrayer);
            // NONE from today's times is the only case that switches to tomorrow; the variable
            // keeps its name but then holds tomorrow's times.
            if (currentPrayer == Prayer.NONE) {
                prayerTimesComputeTodayTimes = computeTomorrowTimes(place.getLatLng(), place.getTimezoneId());
                currentPrayer = prayerTimesComputeTodayTimes.getCurrentPrayer();
            }
            FirebaseCrashlytics.getInstance().log("nextPrayer tomorrow : " + prayerTimesComputeTodayTimes);
            FirebaseCrashlytics.getInstance().log("nextPrayer tomorrow : " + currentPrayer);
            Intrinsics.checkNotNullParameter(currentPrayer, "prayer");
            // Each prayer maps to its own field of the chosen day, e.g. MAGHREB returns the
            // maghrib instant.
            switch (currentPrayer) {
                case FAJR:
                    return new Pair<>(currentPrayer, prayerTimesComputeTodayTimes.fajr);
                case CHOROUQ:
                    return new Pair<>(currentPrayer, prayerTimesComputeTodayTimes.sunrise);
                case DOHR:
                    return new Pair<>(currentPrayer, prayerTimesComputeTodayTimes.dhuhr);
                case ASR:
                    return new Pair<>(currentPrayer, prayerTimesComputeTodayTimes.asr);
                case MAGHREB:
                    return new Pair<>(currentPrayer, prayerTimesComputeTodayTimes.maghrib);
                case ICHA:
                    return new Pair<>(currentPrayer, prayerTimesComputeTodayTimes.isha);
                default:
                    // Reached for NONE on tomorrow's times too, or for any other constant; it
                    // throws a checked Exception that the catch passes on.
                    throw new Exception();
            }
        } catch (Throwable thrown) {
            // Every throwable, including parse, zone-id and settings failures from above, is
            // rethrown unchanged; sneakyThrow lets the checked Exception leave without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original throwable propagates as is;
        // the method never returns, and its RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
