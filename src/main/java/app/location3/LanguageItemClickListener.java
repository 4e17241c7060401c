package app.location3;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.d2_2;

import com.sylalor.expert.features.onboarding.OnboardingActivity;
import com.sylalor.expert.features.onboarding.OnboardingViewModel;

import java.util.Locale;

import language.AppLanguage;

import nd.Intrinsics;

import preferences.LanguagePreferences;

import app.prayer.util.AppHelpers;

public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    public final d2_2 dialog;
    public final OnboardingActivity activity;

    public LanguageItemClickListener(d2_2 dialog, OnboardingActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        d2_2 dialog = this.dialog;
        Intrinsics.z(dialog, "$this_apply");
        OnboardingActivity activity = this.activity;
        Intrinsics.z(activity, "this$0");
        // The dialog is closed before the locale changes, so it is not left showing over the
        // updated activity.
        dialog.dismiss();
        // The position indexes AppLanguage.values() directly, so the list must follow the enum's
        // declaration order. A position beyond the enum's size throws.
        String lang = AppLanguage.values()[position].code;
        OnboardingViewModel model = activity.getViewModel();
        Intrinsics.z(lang, "lang");
        // The language is applied in process, then saved, then pushed to the activity.
        AppHelpers.setLanguage(lang);
        LanguagePreferences.saveLanguage(model.getAppContext(), lang);
        activity.updateLocale(new Locale(lang));
    }
}
