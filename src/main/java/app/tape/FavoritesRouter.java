/*
 * Packs several unrelated roles into one class, with behaviour chosen by the integer type fixed at
 * construction. It serves as a do-nothing Recorder, a Gson object constructor, a Firebase
 * registrar processor that wraps component factories in trace sections, a parser for
 * crash-reporting settings JSON, a store for Quran or duas favorites and recent places, and a
 * factory for screen intents. The favorites and recents methods read and write
 * AppContainer.preferences, so that must be set before they run or they throw. Favorites are kept
 * as "surah:ayah" strings in a list that is saved whole after each change.
 */
package app.tape;

import android.content.Context;
import android.content.Intent;

import app.analytics.Analytics;
import app.prayer.util.AppHelpers;
import app.storage.PrefserStore;
import app.widget.AppContainer;
import prayer.calc.DateComponents;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;
import com.sylalor.expert.feature.duas.DuasFavoritesActivity;
import com.sylalor.expert.feature.meccalive.LiveActivity;
import com.sylalor.expert.feature.placesaround.RestaurantsActivity;
import com.sylalor.expert.feature.quran.settings.QuranSettingsTranslationActivity;
import com.sylalor.expert.feature.tasbih.TasbihActivity;
import com.sylalor.expert.features.onboarding.OnboardingActivity;
import com.sylalor.expert.features.settings.SettingsActivity;
import com.sylalor.expert.quran.impl.QuranSettings$Companion$getGarriZa$typeToken$1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import place.Place;

import kotlin.collections.ArraysKt;


public final class FavoritesRouter implements Recorder, ComponentRegistrarProcessor, ObjectConstructor {
    /**
     * Selects the branch taken by addFavorite, isFavorite, removeFavorite, newIntent and
     * construct: 12 means duas favorites, 8 and 9 pick collection types, and several codes from 14
     * to 22 pick screens.
     */
    public int type;

    public FavoritesRouter(int activityCode) {
        type = activityCode;
    }

    /**
     * Calendar fields 1, 2 and 5 are year, zero-based month and day of month, so the month gets 1
     * added: a date in March yields month 3. The calendar uses the default time zone and locale.
     */
    public static DateComponents toDateParts(Date time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        return new DateComponents(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
    }

    /**
     * The shared tracker is the app's Analytics object.
     */
    public static Analytics getTracker() {
        Analytics tracker = Analytics.INSTANCE;
        if (tracker != null) {
            return tracker;
        }
        // Throws an UninitializedPropertyAccessException when the instance is unset, so the throw
        // null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("tracker");
        throw null;
    }

    /**
     * Every Recorder call is ignored and getName returns null, which lets a FavoritesRouter stand
     * in as a no-op recorder.
     */
    @Override // app.tape.Recorder
    public void reset() {
    }

    // Crashlytics' settings transform (its interface is package-private).
    public Settings parse(CurrentTimeProvider timeProvider, JSONObject json) throws JSONException {
        json.optInt("settings_version", 0);
        // Defaults apply key by key: cache duration 3600 seconds, upload rate 10 per minute,
        // backoff base 1.2 and backoff step 60 seconds.
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2d);
        int backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        // Without a session object, the custom exception event limit falls back to 8, read from an
        // empty JSONObject; the second SessionData value is always 4.
        Settings.SessionData session = json.has("session") ? new Settings.SessionData(json.getJSONObject("session").optInt("max_custom_exception_events", 8), 4) : new Settings.SessionData(new JSONObject().optInt("max_custom_exception_events", 8), 4);
        // Unlike the other keys, features is required, because getJSONObject throws JSONException
        // when it is absent. Only collect_reports defaults to true.
        JSONObject features = json.getJSONObject("features");
        Settings.FeatureFlagData featureFlags = new Settings.FeatureFlagData(features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false), features.optBoolean("collect_build_ids", false));
        long expiresAt;
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at");
        } else {
            Objects.requireNonNull(timeProvider);
            // With no expires_at, the settings expire one cache duration from now: the default
            // 3600 becomes 3,600,000 ms added to the current time. The 1000L keeps the product in
            // long arithmetic.
            expiresAt = cacheDuration * 1000L + timeProvider.getCurrentTimeMillis();
        }
        return new Settings(expiresAt, session, featureFlags, json.optInt("settings_version", 0), cacheDuration, uploadRate, backoffBase, backoffStepSeconds);
    }

    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Rebuilds the registrar's component list in its original order. Unnamed components are
        // added as they are; named ones get a wrapped factory.
        ArrayList components = new ArrayList();
        Iterator it = componentRegistrar.getComponents().iterator();
        while (it.hasNext()) {
            Component component = (Component) it.next();
            String name = component.getName();
            if (name != null) {
                // The component's factory runs inside a trace section named after it.
                Component wrapped = component;
                // The lambda captures wrapped because component is reassigned here and so cannot
                // be captured; wrapped also keeps the original factory reachable for the call.
                component = component.withFactory(container -> {
                    android.os.Trace.beginSection(name);
                    try {
                        return wrapped.getFactory().create(container);
                    } finally {
                        // endSection runs even when the factory throws, so every beginSection is
                        // matched.
                        android.os.Trace.endSection();
                    }
                });
            }
            components.add(component);
        }
        return components;
    }

    @Override // app.tape.Recorder
    public String getName() {
        return null;
    }

    /**
     * Appends "surah:ayah" to the list chosen by type and writes the whole list back; surah 2,
     * ayah 255 gives "2:255". There is no duplicate check, so adding twice stores two entries.
     */
    public void addFavorite(int surah, int ayah) {
        switch (type) {
            case 12:
                // Type 12 keeps duas favorites under duas_favorites; every other type uses
                // quran_favorites.
                ArrayList duasFavorites = AppHelpers.loadDuasFavorites();
                duasFavorites.add(surah + ":" + ayah);
                PrefserStore appPreferences = AppContainer.preferences;
                if (appPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                appPreferences.putValue(duasFavorites, "duas_favorites");
                break;
            default:
                QuranSettings$Companion$getGarriZa$typeToken$1 typeToken = new QuranSettings$Companion$getGarriZa$typeToken$1();
                PrefserStore prefserStore = AppContainer.preferences;
                if (prefserStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                ArrayList defaultList = new ArrayList();
                // When nothing is stored yet, the empty defaultList comes back and the first
                // favorite is added to it.
                ArrayList list = (ArrayList) prefserStore.prefser.get("quran_favorites", typeToken, defaultList);
                list.add(surah + ":" + ayah);
                PrefserStore prefserStore2 = AppContainer.preferences;
                if (prefserStore2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                prefserStore2.putValue(list, "quran_favorites");
                break;
        }
    }

    @Override // app.tape.Recorder
    public void record(String event, long timestamp) {
    }

    /**
     * Gson calls this for a fresh container. Type 8 gives an ArrayDeque, 9 gives a
     * ConcurrentHashMap, and any other type gives a LinkedTreeMap; each call returns a new empty
     * instance.
     */
    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        int type = this.type;
        if (type == 8) {
            return new ArrayDeque();
        }
        if (type == 9) {
            return new ConcurrentHashMap();
        }
        return new LinkedTreeMap(true);
    }

    /**
     * Reads the stored Place array under recents, falling back to an empty array, and returns it
     * as a list. checkNotNull throws if the store still hands back null.
     */
    public List getRecents() {
        PrefserStore prefserStore = AppContainer.preferences;
        if (prefserStore != null) {
            String key = "recents";
            Place[] defaultRecents = new Place[0];
            Class arrayType = Place[].class;
            Object recents = prefserStore.getValue(key, defaultRecents, arrayType);
            Intrinsics.checkNotNull(recents);
            return ArraysKt.toList((Object[]) recents);
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
    }

    /**
     * Matches the same "surah:ayah" strings that addFavorite writes, in the list chosen by type;
     * surah 1, ayah 7 looks for "1:7".
     */
    public boolean isFavorite(int surah, int ayahNumber) {
        switch (type) {
            case 12:
                ArrayList duasFavorites = AppHelpers.loadDuasFavorites();
                return duasFavorites.contains(surah + ":" + ayahNumber);
            default:
                QuranSettings$Companion$getGarriZa$typeToken$1 typeToken = new QuranSettings$Companion$getGarriZa$typeToken$1();
                PrefserStore prefserStore = AppContainer.preferences;
                if (prefserStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                ArrayList defaultList = new ArrayList();
                return ((ArrayList) prefserStore.prefser.get("quran_favorites", typeToken, defaultList)).contains(surah + ":" + ayahNumber);
        }
    }

    /**
     * Only codes 14, 15, 16, 19, 21 and 22 have their own screen. Any other type, including the 5
     * that the two-argument constructor falls back to, opens SettingsActivity. Every branch
     * rejects a null context.
     */
    public Intent newIntent(Context context) {
        switch (type) {
            case 14:
                Intrinsics.checkNotNullParameter(context, "context");
                return new Intent(context, DuasFavoritesActivity.class);
            case 15:
                Intrinsics.checkNotNullParameter(context, "context");
                return new Intent(context, LiveActivity.class);
            case 16:
                Intrinsics.checkNotNullParameter(context, "context");
                return new Intent(context, RestaurantsActivity.class);
            case 19:
                Intrinsics.checkNotNullParameter(context, "context");
                return new Intent(context, QuranSettingsTranslationActivity.class);
            case 21:
                Intrinsics.checkNotNullParameter(context, "context");
                return new Intent(context, TasbihActivity.class);
            case 22:
                Intrinsics.checkNotNullParameter(context, "context");
                return new Intent(context, OnboardingActivity.class);
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                return new Intent(context, SettingsActivity.class);
        }
    }

    /**
     * ArrayList.remove(Object) drops only the first equal entry, so after adding "2:255" twice one
     * copy stays. Removing an absent key still rewrites the unchanged list.
     */
    public void removeFavorite(int surah, int ayahNumber) {
        switch (type) {
            case 12:
                ArrayList duasFavorites = AppHelpers.loadDuasFavorites();
                duasFavorites.remove(surah + ":" + ayahNumber);
                PrefserStore appPreferences = AppContainer.preferences;
                if (appPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                appPreferences.putValue(duasFavorites, "duas_favorites");
                break;
            default:
                QuranSettings$Companion$getGarriZa$typeToken$1 typeToken = new QuranSettings$Companion$getGarriZa$typeToken$1();
                PrefserStore prefserStore = AppContainer.preferences;
                if (prefserStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                ArrayList defaultList = new ArrayList();
                ArrayList list = (ArrayList) prefserStore.prefser.get("quran_favorites", typeToken, defaultList);
                list.remove(surah + ":" + ayahNumber);
                PrefserStore prefserStore2 = AppContainer.preferences;
                if (prefserStore2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                prefserStore2.putValue(list, "quran_favorites");
                break;
        }
    }

    // Codes outside 6, 11 and 14..28 fall back to 5.
    public FavoritesRouter(int activityCode, int dummy) {
        // Valid codes pass through, so 20 stays 20, while 12 becomes 5. Routers built this way
        // therefore never take the duas branch of the favorites methods.
        this((activityCode == 6 || activityCode == 11 || (activityCode >= 14 && activityCode <= 28)) ? activityCode : 5);
    }

    /**
     * Type 0 matches no switch case, so this router uses quran favorites, opens settings and
     * constructs a LinkedTreeMap; UserLogHolder uses it as its no-op recorder.
     */
    public FavoritesRouter() {
        this(0);
    }
}
