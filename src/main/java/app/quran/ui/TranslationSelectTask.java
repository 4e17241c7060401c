/*
 * Runs as an RxJava Action after a Quran translation has been chosen, following one of two flows
 * picked by kind. Kind 0 serves the translation settings screen. It logs the picker event, stores
 * the translation's filename as a user property and a preference, publishes the translation on the
 * storage relay and closes the activity. Any other kind serves onboarding. It logs a download
 * event and stores the same property and preference, but publishes nothing and closes nothing.
 */
package app.quran.ui;

import app.analytics.Analytics;
import app.analytics.UserPropertiesManager;
import app.widget.AppContainer;
import kotlin.jvm.internal.Intrinsics;
import app.tape.FavoritesRouter;
import app.quran2.TranslationStorage;
import io.reactivex.rxjava3.functions.Action;
import app.storage.PrefserStore;
import kotlin.Pair;
import androidx.core.os.BundleKt;
import utils.ViewExtensions;

import com.sylalor.expert.app.MuslimApp;
import com.sylalor.expert.feature.quran.settings.QuranSettingsTranslationActivity;
import com.sylalor.expert.features.onboarding.OnboardingViewModel;

import quran.model.Translation;

public final class TranslationSelectTask
implements Action {

    public final int kind;
    /**
     * The owner's type must match kind: a QuranSettingsTranslationActivity for 0, an
     * OnboardingViewModel otherwise. A mismatch throws ClassCastException when run.
     */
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
				Pair[] params = new Pair[1];
				Translation translation = this.translation;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				Intrinsics.checkNotNullParameter(translation, "$translation");
				FavoritesRouter companion = QuranSettingsTranslationActivity.Companion;
				((MuslimApp) ViewExtensions.app(activity)).getAnalytics();
				// The filename also serves as the analytics language key, so the logged value and
				// the stored setting are the same string.
				String languageKey = translation.getFilename();
				params[0] = new Pair("language_key", languageKey);
				Analytics.logEvent(BundleKt.bundleOf(params), "quran_language_picker_selected");
				String filename = translation.getFilename();
				Intrinsics.checkNotNullParameter(filename, "filename");
				UserPropertiesManager userPropertiesManager = AppContainer.userPropertiesManager;
				if (userPropertiesManager == null) {
					Intrinsics.throwUninitializedPropertyAccessException("userPropertiesManager");
					throw null;
				}
				userPropertiesManager.setProperty("quran_translation", filename);
				PrefserStore preferences = AppContainer.preferences;
				if (preferences == null) {
					Intrinsics.throwUninitializedPropertyAccessException("preferences");
					throw null;
				}
				// The relay is fed only after the preference is written, and finish comes last.
				// The activity therefore closes only if every earlier step completed without
				// throwing.
				preferences.putValue(filename, "quran_translation_filename");
				TranslationStorage storage = activity.getAppComponent();
				storage.selectionRelay.accept(translation);
				activity.finish();
				return;
			}
			default: {
				OnboardingViewModel viewModel = (OnboardingViewModel) this.owner;
				Pair[] params = new Pair[1];
				Translation translation = this.translation;
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				Intrinsics.checkNotNullParameter(translation, "$it");
				((MuslimApp) ViewExtensions.app(viewModel.getApplication())).getAnalytics();
				String languageKey = translation.getFilename();
				params[0] = new Pair("onboarding_quran_language_downloaded_key", languageKey);
				Analytics.logEvent(BundleKt.bundleOf(params), "onboarding_quran_language_downloaded");
				String filename = translation.getFilename();
				Intrinsics.checkNotNullParameter(filename, "filename");
				UserPropertiesManager userPropertiesManager = AppContainer.userPropertiesManager;
				if (userPropertiesManager == null) {
					Intrinsics.throwUninitializedPropertyAccessException("userPropertiesManager");
					throw null;
				}
				userPropertiesManager.setProperty("quran_translation", filename);
				PrefserStore preferences = AppContainer.preferences;
				if (preferences == null) {
					Intrinsics.throwUninitializedPropertyAccessException("preferences");
					throw null;
				}
				// Onboarding writes under the same property and preference names as kind 0. Both
				// flows leave the same stored state, except for the relay.
				preferences.putValue(filename, "quran_translation_filename");
				return;
			}
		}
	}
}
