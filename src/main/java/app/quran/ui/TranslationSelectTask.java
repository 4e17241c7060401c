package app.quran.ui;

import app.analytics.Analytics;
import app.analytics.UserPropertiesManager;
import app.bindings.ViewBindings;
import app.checks.Checks;
import app.navigation.ActivityStarter;
import app.quran2.TranslationStorage;
import app.rx.Action;
import app.storage.PrefserStore;
import app.types.Pair2;
import app.util2.AppUtils;

import com.sylalor.expert.app.MuslimApp;
import com.sylalor.expert.feature.quran.settings.QuranSettingsTranslationActivity;
import com.sylalor.expert.features.onboarding.OnboardingViewModel;

import quran.model.Translation;

/**
 * Applies a chosen translation. kind 0 is a pick on the settings screen, with an activity as
 * owner. Any other kind is an onboarding download, with an OnboardingViewModel as owner. owner
 * must match kind, or the cast throws.
 */
public final class TranslationSelectTask
implements Action {

    public final int kind;
    public final Object owner;
    public final Translation translation;

    public TranslationSelectTask(Object object, Translation translation, int n) {
		this.kind = n;
		this.owner = object;
		this.translation = translation;
	}

	@Override
	public final void run() {
		switch(this.kind) {
			case 0: {
				QuranSettingsTranslationActivity activity = (QuranSettingsTranslationActivity) this.owner;
				Pair2[] params = new Pair2[1];
				Translation translation = this.translation;
				Checks.checkNotNullParameter(activity, "this$0");
				Checks.checkNotNullParameter(translation, "$translation");
				ActivityStarter companion = QuranSettingsTranslationActivity.Companion;
				((MuslimApp) Checks.applicationOf(activity)).getAnalytics();
				String languageKey = translation.getFilename();
				// The translation's filename serves as the language key in the analytics event.
				params[0] = new Pair2("language_key", languageKey);
				Analytics.logEvent(AppUtils.bundleOf(params), "quran_language_picker_selected");
				String filename = translation.getFilename();
				Checks.checkNotNullParameter(filename, "filename");
				UserPropertiesManager userPropertiesManager = ViewBindings.userPropertiesManager;
				if (userPropertiesManager == null) {
					Checks.throwUninitializedPropertyAccessException("userPropertiesManager");
					throw null;
				}
				// Both paths record the same filename twice: as the quran_translation user
				// property and under quran_translation_filename in preferences.
				userPropertiesManager.setStringProperty("quran_translation", filename);
				PrefserStore preferences = ViewBindings.preferences;
				if (preferences == null) {
					Checks.throwUninitializedPropertyAccessException("preferences");
					throw null;
				}
				// putString takes the value first and the key second.
				preferences.putString(filename, "quran_translation_filename");
				TranslationStorage storage = activity.getTranslationStorage();
				// Pushes the new choice to observers of the storage relay, then closes the picker.
				storage.selectionRelay.accept(translation);
				activity.finish();
				return;
			}
			// The onboarding path only logs and saves. It neither pushes to the relay nor finishes
			// anything.
			default: {
				OnboardingViewModel viewModel = (OnboardingViewModel) this.owner;
				Pair2[] params = new Pair2[1];
				Translation translation = this.translation;
				Checks.checkNotNullParameter(viewModel, "this$0");
				Checks.checkNotNullParameter(translation, "$it");
				((MuslimApp) Checks.applicationOf(viewModel.getApplication())).getAnalytics();
				String languageKey = translation.getFilename();
				params[0] = new Pair2("onboarding_quran_language_downloaded_key", languageKey);
				Analytics.logEvent(AppUtils.bundleOf(params), "onboarding_quran_language_downloaded");
				String filename = translation.getFilename();
				Checks.checkNotNullParameter(filename, "filename");
				UserPropertiesManager userPropertiesManager = ViewBindings.userPropertiesManager;
				// As elsewhere, an unset static field throws here, so the event above is already
				// logged when this fails.
				if (userPropertiesManager == null) {
					Checks.throwUninitializedPropertyAccessException("userPropertiesManager");
					throw null;
				}
				userPropertiesManager.setStringProperty("quran_translation", filename);
				PrefserStore preferences = ViewBindings.preferences;
				if (preferences == null) {
					Checks.throwUninitializedPropertyAccessException("preferences");
					throw null;
				}
				preferences.putString(filename, "quran_translation_filename");
				return;
			}
		}
	}
}
