package app.adhan;

import android.content.Context;
import android.util.ArrayMap;

import app.analytics.UserPropertiesManager;
import prayer.calc.CalculationSettings;
import prayer.calc.Convention;
import prayer.calc.Conventions;
import app.callback.PlaceUpdateCallback;
import app.place.LatLng;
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

import ld.n_2;
import ld.p_2;

import lj.a_2;

import nd.o_2;

/**
 * Saves calculation settings for a place, deriving them from the place's country when none are
 * given, then stores the place, restores alarms and calls onComplete.
 */
public final class CalculationSettingsUpdater {
    public final CalculationSettingsProvider calculationSettingsProvider;
    public final PrayerAlarmScheduler alarmsManager;
    public final a_2 onComplete;

    public CalculationSettingsUpdater(MuslimApp context, CalculationSettingsProvider calculationSettingsProvider, PrayerAlarmScheduler alarmsManager, PlaceUpdateCallback onComplete) {
        o_2.z(context, "context");
        o_2.z(calculationSettingsProvider, "calculationSettingsProvider");
        o_2.z(alarmsManager, "alarmsManager");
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
        o_2.z(place, "place");
        if (calculationSettings == null) {
            CalculationSettingsProvider calculationSettingsProvider = this.calculationSettingsProvider;
            String countryCode = place.getCountryCode();
            PrayerTimesProvider prayerTimesProvider = (PrayerTimesProvider) calculationSettingsProvider;
            prayerTimesProvider.getClass();
            o_2.z(countryCode, "countryCode");
            n_2 gson = PrayerTimesProvider.gson;
            // Locale.ROOT keeps the key independent of the device locale, for example the Turkish
            // dotless i.
            String upperCase = countryCode.toUpperCase(Locale.ROOT);
            o_2.y(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // This reads cache.countryIndex. The city lookup below reads index.countryIndex.
            p_2 jsonElement = (p_2) prayerTimesProvider.cache.countryIndex.get(upperCase);
            if (jsonElement != null) {
                try {
                    // A country entry is normally an array: the first isDefault entry wins, and
                    // otherwise Q1 picks one from the array.
                    AutomaticSettings[] automaticSettingsArr = (AutomaticSettings[]) gson.c(jsonElement, AutomaticSettings[].class);
                    o_2.v(automaticSettingsArr);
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
                        automaticSettings = (AutomaticSettings) nj.a_2.Q1(automaticSettingsArr);
                    }
                } catch (Exception e) {
                    // If the entry is not an array, it is parsed as a single object. A failure
                    // here propagates.
                    automaticSettings = (AutomaticSettings) gson.c(jsonElement, AutomaticSettings.class);
                }
            } else {
                automaticSettings = null;
            }
            if (automaticSettings != null) {
                ArrayMap conventions = Conventions.CONVENTIONS;
                // Convention names are lowercased to match CONVENTIONS keys. A name missing from
                // the map gives null here.
                String lowerCase = automaticSettings.getConvention().toLowerCase(Locale.ROOT);
                o_2.y(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                Object obj = conventions.get(lowerCase);
                o_2.v(obj);
                convention = (Convention) obj;
            } else {
                // With no country entry, the default convention is used with no corrections.
                convention = Conventions.DEFAULT;
            }
            o_2.v(convention);
            AppHelpers.saveCalculationSettings(new CalculationSettings(convention, automaticSettings != null ? automaticSettings.toCorrections() : null));
            CalculationSettingsProvider calculationSettingsProvider2 = this.calculationSettingsProvider;
            LatLng latLng = place.getLatLng();
            String countryCode2 = place.getCountryCode();
            PrayerTimesProvider prayerTimesProvider2 = (PrayerTimesProvider) calculationSettingsProvider2;
            prayerTimesProvider2.getClass();
            o_2.z(countryCode2, "countryCode");
            String upperCase2 = countryCode2.toUpperCase(Locale.ROOT);
            o_2.y(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            p_2 jsonElement2 = (p_2) prayerTimesProvider2.index.countryIndex.get(upperCase2);
            if (jsonElement2 != null) {
                PrecalcCity[] precalcCityArr = (PrecalcCity[]) PrayerTimesProvider.gson.c(jsonElement2, PrecalcCity[].class);
                o_2.v(precalcCityArr);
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
                    Context context = AppContainer.appContext;
                    if (context == null) {
                        o_2.Z0("context");
                        throw null;
                    }
                    // The city is stored under a key read from a string resource, not a literal.
                    String string = context.getString(R.string.prayer_times_calculation_settings_city);
                    o_2.y(string, "getString(...)");
                    prefserStore.putValue(city, string);
                } else {
                    o_2.Z0("preferences");
                    throw null;
                }
            } else {
                o_2.Z0("userPropertiesManager");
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
            o_2.Z0("preferences");
            throw null;
        }
        o_2.Z0("userPropertiesManager");
        throw null;
    }
}
