package prefs;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

/**
 * Base of the app's preference screens: subclasses build their screen in createPreferences, from
 * an xml screen given to inflatePreferences.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {

    public abstract void createPreferences(String rootKey);

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        createPreferences(rootKey);
    }

    public final void inflatePreferences(int preferencesResId, String rootKey) {
        setPreferencesFromResource(preferencesResId, rootKey);
    }
}
