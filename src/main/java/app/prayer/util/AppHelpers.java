package app.prayer.util;

import android.content.Context;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.Locale;

import app.alarm.sound.AlarmType;
import app.alarm.sound.NotificationSounds;
import app.alarm.sound.SoundType;
import app.storage.PrefserStore;
import app.widget.AppContainer;

import com.sylalor.expert.R;
import com.sylalor.expert.prayer.data.Prayer;

import place.Place;
import prayer.calc.Adjustments;
import prayer.calc.CalculationSettings;
import prayer.calc.Conventions;

/**
 * The saved preferences of the prayer features, read and written through AppContainer.preferences
 * (the default shared preferences, which the settings screens also write).
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    private static PrefserStore preferences() {
        return AppContainer.preferences;
    }

    private static String key(int resId) {
        return AppContainer.context.getString(resId);
    }

    /** The place saved under "location", or null before one is chosen. */
    public static Place loadLocation() {
        return (Place) preferences().getValue("location", null, Place.class);
    }

    /** The settings chosen for the saved place (by its country, or given), the default convention before any. */
    public static CalculationSettings loadCalculationSettings() {
        CalculationSettings settings = (CalculationSettings) preferences().getValue("calculation_settings", null, CalculationSettings.class);
        return settings != null ? settings : new CalculationSettings(Conventions.DEFAULT, null);
    }

    public static void saveCalculationSettings(CalculationSettings settings) {
        preferences().putValue(settings, "calculation_settings");
    }

    /** The calculation source found for the saved place, or null. */
    public static String loadCity() {
        return (String) preferences().getValue(key(R.string.prayer_times_calculation_settings_city), null, String.class);
    }

    /** The calculation source's name, shown instead of the method's while the settings are automatic. */
    public static String getCustomMethodName() {
        Boolean automatic = (Boolean) preferences().getValue(key(R.string.prayer_times_automatic_settings_enabled), Boolean.TRUE, Boolean.class);
        return automatic ? loadCity() : null;
    }

    /** The manual per-prayer minute corrections, as the corrections screen saves them (text). */
    public static Adjustments loadManualCorrections() {
        return new Adjustments(loadCorrection(Prayer.FAJR), loadCorrection(Prayer.CHOROUQ), loadCorrection(Prayer.DOHR),
                loadCorrection(Prayer.ASR), loadCorrection(Prayer.MAGHREB), loadCorrection(Prayer.ICHA));
    }

    private static int loadCorrection(Prayer prayer) {
        return Integer.parseInt((String) preferences().getValue(correctionKey(prayer), "0", String.class));
    }

    /** Seeds a prayer's manual correction, keeping one the user already chose. */
    public static void saveCorrectionIfAbsent(int minutes, Prayer prayer) {
        String key = correctionKey(prayer);
        if (!preferences().prefser.contains(key)) {
            preferences().putValue(String.valueOf(minutes), key);
        }
    }

    private static String correctionKey(Prayer prayer) {
        switch (prayer) {
            case FAJR:
                return key(R.string.prayer_times_calculation_manual_correction_fajr);
            case CHOROUQ:
                return key(R.string.prayer_times_calculation_manual_correction_chorouq);
            case DOHR:
                return key(R.string.prayer_times_calculation_manual_correction_dohr);
            case ASR:
                return key(R.string.prayer_times_calculation_manual_correction_asr);
            case MAGHREB:
                return key(R.string.prayer_times_calculation_manual_correction_maghreb);
            case ICHA:
                return key(R.string.prayer_times_calculation_manual_correction_icha);
            default:
                throw new IllegalArgumentException(prayer.name());
        }
    }

    /** The key of a prayer's notification mode (an AlarmType). */
    public static String getNotificationTypeKey(Prayer prayer) {
        return "prayer_notification_type_" + prayer.name().toLowerCase(Locale.ROOT);
    }

    /** The user property that mirrors a prayer's notification mode. */
    public static String getPrayerTypeKey(Prayer prayer) {
        return "prayer_type_" + prayer.name().toLowerCase(Locale.ROOT);
    }

    /** A prayer's notification mode; the adhan (ALARM) until the user changes it. */
    public static AlarmType getAlarmType(Prayer prayer) {
        return (AlarmType) preferences().getValue(getNotificationTypeKey(prayer), AlarmType.ALARM, AlarmType.class);
    }

    /** The sound chosen for a prayer (saved by its key), the default notification sound before any. */
    public static SoundType loadPrayerSound(Prayer prayer) {
        String soundKey = (String) preferences().getValue("prayer_sound_" + prayer.name().toLowerCase(Locale.ROOT), NotificationSounds.DEFAULT.key, String.class);
        for (SoundType sound : NotificationSounds.ALL_SOUNDS) {
            if (sound.key.equals(soundKey)) {
                return sound;
            }
        }
        return NotificationSounds.DEFAULT;
    }

    /** The alarm-stream volume for a prayer's adhan; the current alarm volume until one is chosen. */
    public static int loadSoundVolume(Prayer prayer) {
        AudioManager audioManager = (AudioManager) AppContainer.context.getSystemService(Context.AUDIO_SERVICE);
        Integer current = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        return (Integer) preferences().getValue("prayer_sound_volume_" + prayer.name().toLowerCase(Locale.ROOT), current, Integer.class);
    }

    /** The id of the prayer notification channel, saved when the channel is made. */
    public static String getNotificationChannelId() {
        return (String) preferences().getValue("prayer_notifications_channel_id_v3", null, String.class);
    }

    public static void setOngoingNotificationEnabled(boolean enabled) {
        preferences().putValue(enabled, "ongoing_notification_enabled");
    }

    /** Applies the chosen language to this process at once (screens follow when recreated). */
    public static void setAppLanguage(String language) {
        Locale.setDefault(new Locale(language));
    }

    /** The favourite duas, saved as "chapter:dua" ids. */
    public static ArrayList<String> loadDuasFavorites() {
        String[] saved = (String[]) preferences().getValue("duas_favorites", new String[0], String[].class);
        ArrayList<String> favorites = new ArrayList<>();
        java.util.Collections.addAll(favorites, saved);
        return favorites;
    }
}
