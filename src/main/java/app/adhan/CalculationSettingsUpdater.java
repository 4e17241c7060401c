package app.adhan;

import android.content.Context;
import android.util.ArrayMap;

import app.analytics.UserPropertiesManager;
import prayer.calc.CalculationSettings;
import prayer.calc.Convention;
import prayer.calc.Conventions;
import place.LatLng2;
import place.Place;
import prayer.data.AutomaticSettings;
import prayer.data.PrecalcCity;
import app.prayer.times.PrayerTimesProvider;
import app.prayer.util.AppHelpers;
import app.settings.CalculationSettingsProvider;
import app.storage.PrefserStore;
import app.util2.LocationUtils;
import app.widget.AppContainer;

import com.sylalor.expert.R;
import com.sylalor.expert.app.MuslimApp;

import java.util.Locale;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Saves calculation settings for a place, deriving them from the place's country when none are
 * given, then stores the place, restores alarms and calls onComplete.
 */
public final class CalculationSettingsUpdater {
    public final CalculationSettingsProvider calculationSettingsProvider;
    public final PrayerAlarmScheduler alarmsManager;
    public final Function0<Unit> onComplete;

    public CalculationSettingsUpdater(MuslimApp context, CalculationSettingsProvider calculationSettingsProvider, PrayerAlarmScheduler alarmsManager, Function0<Unit> onComplete) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(calculationSettingsProvider, "calculationSettingsProvider");
        Intrinsics.checkNotNullParameter(alarmsManager, "alarmsManager");
        this.calculationSettingsProvider = calculationSettingsProvider;
        this.alarmsManager = alarmsManager;
        this.onComplete = onComplete;
    }

    /**
     * Null calculationSettings means automatic detection. Either way, alarms are restored only
     * after the settings and the place are saved.
     */
    public final void updateCalculationSettings(Place place, CalculationSettings calculationSettings) {
        AutomaticSettings automaticSettings;
        String city;
        Convention convention;
        Intrinsics.checkNotNullParameter(place, "place");
        if (calculationSettings == null) {
            CalculationSettingsProvider calculationSettingsProvider = this.calculationSettingsProvider;
            String countryCode = place.getCountryCode();
            PrayerTimesProvider prayerTimesProvider = (PrayerTimesProvider) calculationSettingsProvider;
            prayerTimesProvider.getClass();
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Gson gson = PrayerTimesProvider.gson;
            // Locale.ROOT keeps the key independent of the device locale, for example the Turkish
            // dotless i.
            String upperCase = countryCode.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // This reads cache.countryIndex. The city lookup below reads index.countryIndex.
            JsonElement jsonElement = (JsonElement) prayerTimesProvider.cache.countryIndex.get(upperCase);
            if (jsonElement != null) {
                try {
                    // A country entry is normally an array: the first isDefault entry wins, and
                    // otherwise the first entry is taken.
                    AutomaticSettings[] automaticSettingsArr = (AutomaticSettings[]) gson.fromJson(jsonElement, AutomaticSettings[].class);
                    Intrinsics.checkNotNull(automaticSettingsArr);
                    int length = automaticSettingsArr.length;
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            automaticSettings = null;
                            break;
                        }
                        automaticSettings = automaticSettingsArr[index];
                        if (automaticSettings.isDefault()) {
                            break;
                        } else {
                            index++;
                        }
                    }
                    if (automaticSettings == null) {
                        automaticSettings = (AutomaticSettings) ArraysKt.first(automaticSettingsArr);
                    }
                } catch (Exception e) {
                    // If the entry is not an array, it is parsed as a single object. A failure
                    // here propagates.
                    automaticSettings = (AutomaticSettings) gson.fromJson(jsonElement, AutomaticSettings.class);
                }
            } else {
                automaticSettings = null;
            }
            if (automaticSettings != null) {
                ArrayMap conventions = Conventions.CONVENTIONS;
                // Convention names are lowercased to match CONVENTIONS keys. A name missing from
                // the map gives null here.
                String lowerCase = automaticSettings.getConvention().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                Object obj = conventions.get(lowerCase);
                Intrinsics.checkNotNull(obj);
                convention = (Convention) obj;
            } else {
                // With no country entry, the default convention is used with no corrections.
                convention = Conventions.DEFAULT;
            }
            Intrinsics.checkNotNull(convention);
            AppHelpers.saveCalculationSettings(new CalculationSettings(convention, automaticSettings != null ? automaticSettings.toCorrections() : null));
            CalculationSettingsProvider calculationSettingsProvider2 = this.calculationSettingsProvider;
            LatLng2 latLng = place.getLatLng();
            String countryCode2 = place.getCountryCode();
            PrayerTimesProvider prayerTimesProvider2 = (PrayerTimesProvider) calculationSettingsProvider2;
            prayerTimesProvider2.getClass();
            Intrinsics.checkNotNullParameter(countryCode2, "countryCode");
            String upperCase2 = countryCode2.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            JsonElement jsonElement2 = (JsonElement) prayerTimesProvider2.index.countryIndex.get(upperCase2);
            if (jsonElement2 != null) {
                PrecalcCity[] precalcCityArr = (PrecalcCity[]) PrayerTimesProvider.gson.fromJson(jsonElement2, PrecalcCity[].class);
                Intrinsics.checkNotNull(precalcCityArr);
                int length2 = precalcCityArr.length;
                // Picks the nearest precalculated city by Location.distanceTo, in meters. The
                // strict comparison keeps the earlier city on ties.
                float minDistance = Float.MAX_VALUE;
                PrecalcCity precalcCity = null;
                for (int cityIndex = 0; cityIndex < length2; cityIndex++) {
                    PrecalcCity candidateCity = precalcCityArr[cityIndex];
                    float distanceTo = LocationUtils.toLocation(latLng).distanceTo(LocationUtils.toLocation(candidateCity.toLatLng()));
                    if (distanceTo < minDistance) {
                        precalcCity = candidateCity;
                        minDistance = distanceTo;
                    }
                }
                if (precalcCity != null) {
                    city = precalcCity.getSource();
                } else {
                    city = null;
                }
            } else {
                city = null;
            }
            // A missing country entry or an empty city list records the city as "".
            if (city == null) {
                city = "";
            }
            UserPropertiesManager userPropertiesManager = AppContainer.userPropertiesManager;
            if (userPropertiesManager != null) {
                userPropertiesManager.setProperty("calculation_city", city);
                PrefserStore prefserStore = AppContainer.preferences;
                if (prefserStore != null) {
                    Context context = AppContainer.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // The city is stored under a key read from a string resource, not a literal.
                    String string = context.getString(R.string.prayer_times_calculation_settings_city);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    prefserStore.putValue(city, string);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("userPropertiesManager");
                throw null;
            }
        } else {
            AppHelpers.saveCalculationSettings(calculationSettings);
        }
        // Both paths need userPropertiesManager and preferences set. A null one ends in an
        // exception before anything below runs.
        UserPropertiesManager userPropertiesManager2 = AppContainer.userPropertiesManager;
        if (userPropertiesManager2 != null) {
            userPropertiesManager2.setProperty("place", place.toString());
            PrefserStore prefserStore2 = AppContainer.preferences;
            if (prefserStore2 != null) {
                // The place is saved before restoreAlarms runs.
                prefserStore2.putValue(place, "location");
                this.alarmsManager.restoreAlarms();
                this.onComplete.invoke();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userPropertiesManager");
        throw null;
    }
}
