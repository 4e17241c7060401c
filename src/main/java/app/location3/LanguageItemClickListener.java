/*
 * Handles a tap on a language row in the onboarding popup. It closes the popup and maps the row
 * position to an AppLanguage entry's code. It then applies that code through AppHelpers and saves
 * it with LocaleStorage under the view model's app context. Last, it asks the activity to switch
 * to a Locale built from the code.
 */
package app.location3;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import com.sylalor.expert.features.onboarding.OnboardingActivity;
import com.sylalor.expert.features.onboarding.OnboardingViewModel;

import java.util.Locale;

import language.AppLanguage;

import kotlin.jvm.internal.Intrinsics;

import localization.LocaleStorage;

import app.prayer.util.AppHelpers;

public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    public final ListPopupWindow dialog;
    public final OnboardingActivity activity;

    public LanguageItemClickListener(ListPopupWindow dialog, OnboardingActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ListPopupWindow dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        OnboardingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        dialog.dismiss();
        // The position indexes AppLanguage.values() directly, so the popup rows must follow the
        // enum's declaration order. A position past the end throws ArrayIndexOutOfBoundsException.
        String lang = AppLanguage.values()[position].code;
        OnboardingViewModel model = activity.getViewModel();
        Intrinsics.checkNotNullParameter(lang, "lang");
        AppHelpers.setAppLanguage(lang);
        LocaleStorage.saveLanguage(model.getAppContext(), lang);
        activity.setAppLocale(new Locale(lang));
    }
}
