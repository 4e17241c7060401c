/*
 * Fills the fajr and icha custom-angle list preferences with angles in half-degree steps once the
 * preference XML is inflated. setupAngleList generates the labels and values, gives an unset
 * preference "0", writes the summary, and attaches a change listener. Both fields stay null until
 * createPreferences has run.
 */
package com.sylalor.expert.features.settings;

import android.os.Bundle;

import androidx.preference.ListPreference;

import com.sylalor.expert.R;

import prefs.BasePreferenceFragment;

import app.analytics.Analytics;

import listeners.ValueChangeListener;

import java.util.ArrayList;

import app.extensions.Extensions;
import kotlin.jvm.internal.Intrinsics;

import app.tape.FavoritesRouter;

import kotlin.internal.ProgressionUtilKt;

public final class SettingsPrayerManualCustomAnglesFragment extends BasePreferenceFragment {

    public static final int DEFAULT_CORRECTION = 0;
    public ListPreference fajrList;
    public ListPreference ichaList;

    @Override
    public final void createPreferences(String str) {
        inflatePreferences(R.xml.settings_prayer_manual_custom_angles, str);

        // Each list is set up right after its own check. A missing key throws
        // UninitializedPropertyAccessException naming the field, and for icha that happens after
        // fajr has already been set up.
        fajrList = (ListPreference) Extensions.findPreference(this, R.string.prayer_times_calculation_manual_custom_angle_fajr);
        ichaList = (ListPreference) Extensions.findPreference(this, R.string.prayer_times_calculation_manual_custom_angle_icha);

        ListPreference fajrList = this.fajrList;
        if (fajrList != null) {
            setupAngleList(fajrList);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fajrList");
            throw null;
        }
        ListPreference ichaList = this.ichaList;
        if (ichaList != null) {
            setupAngleList(ichaList);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ichaList");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FavoritesRouter.getTracker();
        Analytics.logScreen("settings_screen_corrections_screen");
    }

    public final void setupAngleList(ListPreference listPreference) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // Angles counted in tenths of a degree, 0.5° apart
        int alignToStep = ProgressionUtilKt.getProgressionLastElement(90, 235, 5);
        for (int i = 90; i <= alignToStep; i += 5) {
            // Dividing by 10.0f turns tenths into degrees: i = 185 gives 18.5f, stored as "18.5"
            // and labelled "18.5°". Whole degrees keep their ".0", as in "9.0".
            float f = i / 10.0f;
            arrayList.add(f + "°");
            arrayList2.add(String.valueOf(f));
            if (i == alignToStep) {
                break;
            }
        }
        if (listPreference.getValue() == null) {
            listPreference.setValue("0");
        }
        listPreference.setEntryValues((CharSequence[]) arrayList2.toArray(new String[0]));
        listPreference.setEntries((CharSequence[]) arrayList.toArray(new String[0]));
        listPreference.setDefaultValue("0");
        String str = listPreference.getValue();
        Intrinsics.checkNotNullExpressionValue(str, "getValue(...)");
        // The summary is the stored string with a degree sign appended; it is not looked up from
        // the entries list.
        listPreference.setSummary(str.concat("°"));
        listPreference.setOnPreferenceChangeListener(new ValueChangeListener(this, 29, listPreference));
    }

}
