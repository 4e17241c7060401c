package listeners;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.sylalor.expert.features.settings.SettingsPrayerManualCorrectionsFragment;

/**
 * Keeps a list preference's summary on its chosen value; kind 28 is a minute correction, any
 * other kind an angle in degrees.
 */
public final class ValueChangeListener implements Preference.OnPreferenceChangeListener {
    public final Object fragment;
    public final int kind;
    public final ListPreference preference;

    public ValueChangeListener(Object fragment, int kind, ListPreference preference) {
        this.fragment = fragment;
        this.kind = kind;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(Preference changed, Object newValue) {
        if (kind == 28) {
            ((SettingsPrayerManualCorrectionsFragment) fragment).showMinuteSummary(preference, (String) newValue);
        } else {
            preference.setSummary(newValue + "°");
        }
        return true;
    }
}
