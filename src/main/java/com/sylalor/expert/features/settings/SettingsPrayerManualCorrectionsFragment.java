/*
 * Builds the manual prayer-time correction screen. After the preference XML is inflated, each of
 * the six per-prayer list preferences is looked up by its key string and filled with minute
 * offsets from -60 to +60. setupMinuteList builds the labels and stored values, gives an unset
 * preference "0", writes the current choice as the summary through showMinuteSummary, and attaches
 * a change listener. The list fields stay null until createPreferences has run. onCreate only
 * records the screen view.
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

public final class SettingsPrayerManualCorrectionsFragment extends BasePreferenceFragment {

    public static final int DEFAULT_CORRECTION = 0;
    public ListPreference fajrList;
    public ListPreference chorouqList;
    public ListPreference dohrList;
    public ListPreference asrList;
    public ListPreference maghrebList;
    public ListPreference ichaList;

    @Override
    public final void createPreferences(String str) {
        // Inflation must come first, because the lookups below only find preferences that this XML
        // has added to the screen.
        inflatePreferences(R.xml.settings_prayer_manual_corrections, str);
        this.fajrList = (ListPreference) Extensions.findPreference(this, R.string.prayer_times_calculation_manual_correction_fajr);
        this.chorouqList = (ListPreference) Extensions.findPreference(this, R.string.prayer_times_calculation_manual_correction_chorouq);
        this.dohrList = (ListPreference) Extensions.findPreference(this, R.string.prayer_times_calculation_manual_correction_dohr);
        this.asrList = (ListPreference) Extensions.findPreference(this, R.string.prayer_times_calculation_manual_correction_asr);
        this.maghrebList = (ListPreference) Extensions.findPreference(this, R.string.prayer_times_calculation_manual_correction_maghreb);
        this.ichaList = (ListPreference) Extensions.findPreference(this, R.string.prayer_times_calculation_manual_correction_icha);
        // Each list is set up as soon as its check passes, in the order fajr, chorouq, dohr, asr,
        // maghreb, icha. If a key is missing, the null from findPreference ends in an
        // UninitializedPropertyAccessException naming that field, and the lists before it are
        // already set up.
        ListPreference listPreference = this.fajrList;
        if (listPreference != null) {
            setupMinuteList(listPreference);
            ListPreference listPreference2 = this.chorouqList;
            if (listPreference2 != null) {
                setupMinuteList(listPreference2);
                ListPreference listPreference3 = this.dohrList;
                if (listPreference3 != null) {
                    setupMinuteList(listPreference3);
                    ListPreference listPreference4 = this.asrList;
                    if (listPreference4 != null) {
                        setupMinuteList(listPreference4);
                        ListPreference listPreference5 = this.maghrebList;
                        if (listPreference5 != null) {
                            setupMinuteList(listPreference5);
                            ListPreference listPreference6 = this.ichaList;
                            if (listPreference6 != null) {
                                setupMinuteList(listPreference6);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("ichaList");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("maghrebList");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("asrList");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dohrList");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("chorouqList");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fajrList");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FavoritesRouter.getTracker();
        Analytics.logScreen("settings_screen_corrections_screen");
    }

    /**
     * Builds two parallel lists of 121 items, one of display labels and one of stored values, so
     * index k of one matches index k of the other. For i = -5 the stored value is "-5" and the
     * label is "-5 " plus the plural form for quantity 5. Passing the absolute value makes
     * negative offsets use the same wording as positive ones.
     */
    public final void setupMinuteList(ListPreference listPreference) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // Corrections from -60 to +60 minutes
        for (int i = -60; i < 61; i++) {
            String quantityString = getResources().getQuantityString(R.plurals.settings_prayer_times_calculation_manual_corrections_minutes, Math.abs(i));
            Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
            arrayList.add(i + " " + quantityString);
            arrayList2.add(String.valueOf(i));
        }
        // An unset preference gets "0" before the summary is built, so getValue below is non-null
        // and the parse in showMinuteSummary receives a number.
        if (listPreference.getValue() == null) {
            listPreference.setValue("0");
        }
        // Only the plain integer string is persisted; the plural-worded labels are for display
        // only.
        listPreference.setEntryValues((CharSequence[]) arrayList2.toArray(new String[0]));
        listPreference.setEntries((CharSequence[]) arrayList.toArray(new String[0]));
        listPreference.setDefaultValue("0");
        String str = listPreference.getValue();
        Intrinsics.checkNotNullExpressionValue(str, "getValue(...)");
        // The summary shows the current value straight away; later changes go to the listener
        // registered next.
        showMinuteSummary(listPreference, str);
        listPreference.setOnPreferenceChangeListener(new ValueChangeListener(this, 28, listPreference));
    }

    /**
     * Parses the stored value as an integer to choose the plural form, so a non-numeric string
     * throws NumberFormatException. "15" gives "15 " plus the plural for 15, and "-1" gives "-1 "
     * plus the plural for 1.
     */
    public final void showMinuteSummary(ListPreference listPreference, String str) {
        int parseInt = Integer.parseInt(str);
        String quantityString = getResources().getQuantityString(R.plurals.settings_prayer_times_calculation_manual_corrections_minutes, Math.abs(parseInt));
        Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
        listPreference.setSummary(str + " " + quantityString);
    }
}
