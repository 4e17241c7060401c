/*
 * Runs the onboarding screen. It takes an OnboardingViewModel, inflates its binding through
 * BindingFactory, hides the notification list and both buttons, and routes card and button clicks
 * to OnboardingClickListener cases. Places picked in the city search come back through a launcher
 * registered with AutocompleteActivity.Contract, and each place that selectedPlace emits is shown
 * on the main thread. completeOnboarding saves the place's calculation settings on an I/O thread,
 * then runs the finishing step on the main thread.
 */
package com.sylalor.expert.features.onboarding;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;

import com.sylalor.expert.app.MuslimApp;
import com.sylalor.expert.feature.autocomplete.AutocompleteActivity;

import java.util.ArrayList;
import java.util.Locale;

import app.autocomplete.handlers.AutocompleteParams;
import app.duas.ItemClickListener;
import app.location3.OnboardingActivityLambda;
import app.location3.OnboardingClickListener;
import app.tape.FavoritesRouter;
import app.ui.BaseActivity;
import app.ui.binding.OnboardingNotificationBinding;
import app.ui.misc.ForwardingCallback;
import binding.BindingFactory;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import language.AppLanguage;
import util.ViewsKt;

/**
 * The first start, while no place is saved: the place (the one found from the network address,
 * another city from the city search, or the device's location there), the notification
 * permission, the language; then Home.
 */
public final class OnboardingActivity extends BaseActivity {
    /**
     * A static holder reached from Kotlin as OnboardingActivity.Companion, as in MainActivity's
     * OnboardingActivity.Companion.newIntent call.
     */
    public static final FavoritesRouter Companion = new FavoritesRouter(22);

    public OnboardingNotificationBinding binding;
    public ActivityResultLauncher<AutocompleteParams> resultLauncher;
    private OnboardingViewModel viewModel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Taken from ViewModelProvider, so the view model, its selected place and its network
        // lookup survive a configuration change.
        viewModel = new ViewModelProvider(this).get(OnboardingViewModel.class);
        binding = (OnboardingNotificationBinding) new BindingFactory(this, 5).invoke();
        setContentView(binding.getRoot());
        // Registered during onCreate, before the activity starts, as the Activity Result API
        // requires.
        resultLauncher = registerForActivityResult(new AutocompleteActivity.Contract(), new ForwardingCallback(this));

        binding.card.setOnClickListener(new OnboardingClickListener(this, 0));
        binding.secondaryButton.setOnClickListener(new OnboardingClickListener(this, 1));
        binding.primaryButton.setOnClickListener(new OnboardingClickListener(this, 2));
        ViewsKt.setGone(binding.notificationList);
        ViewsKt.setGone(binding.primaryButton);
        ViewsKt.setGone(binding.secondaryButton);

        ArrayList<String> languages = new ArrayList<>();
        // Each language name is written in that language itself, so it reads the same whatever the
        // current locale. The list follows the order of AppLanguage.values().
        for (AppLanguage language : AppLanguage.values()) {
            languages.add(new Locale(language.code).getDisplayLanguage(new Locale(language.code)));
        }
        // The title starts with the device locale's language, named in that language.
        binding.title.setText(Locale.getDefault().getDisplayLanguage(Locale.getDefault()));
        binding.title.setOnClickListener(new ItemClickListener(this, 4,
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, languages)));

        OnboardingActivityLambda showPlace = new OnboardingActivityLambda(this, 1);
        // A BehaviorSubject replays its latest place to a new subscriber, so a recreated activity
        // shows the place chosen before.
        getDestroySubscriptions().add(viewModel.selectedPlace.observeOn(AndroidSchedulers.mainThread())
                .subscribe(showPlace::invoke));
    }

    public OnboardingNotificationBinding getBinding() {
        return binding;
    }

    public OnboardingViewModel getViewModel() {
        return viewModel;
    }

    /** Saves the place (its calculation settings, alarms, the watch's copy), then opens Home. */
    public void completeOnboarding() {
        MuslimApp app = (MuslimApp) getApplicationContext();
        getDestroySubscriptions().add(Completable.fromAction(() -> app.getCalculationSettingsUpdater()
                        .updateCalculationSettings(viewModel.selectedPlace.getValue(), viewModel.calculationSettings))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> new OnboardingActivityLambda(this, 0).invoke(null)));
    }
}
