/*
 * Handles taps on the Quran settings screen by action code. Code 0 closes the activity, 1 opens
 * the speaker settings screen, and any other value opens the translation picker. Each intent is
 * built from the same activity that launches it.
 */
package app.quran.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.tape.FavoritesRouter;

import com.sylalor.expert.feature.quran.settings.QuranSettingsActivity;
import com.sylalor.expert.feature.quran.settings.QuranSettingsSpeakerActivity;
import com.sylalor.expert.feature.quran.settings.QuranSettingsTranslationActivity;

public final class QuranSettingsClickListener
implements View.OnClickListener {

    public final int action;
    public final QuranSettingsActivity settingsActivity;

    public QuranSettingsClickListener(QuranSettingsActivity quranSettingsActivity, int n) {
		this.action = n;
		this.settingsActivity = quranSettingsActivity;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		QuranSettingsActivity settingsActivity = this.settingsActivity;
		switch(action) {
			case 0: {
				FavoritesRouter companion = QuranSettingsActivity.Companion;
				// Only a null activity is checked here, so a listener created with null fails on
				// its first click rather than at construction.
				Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
				settingsActivity.finish();
				return;
			}
			case 1: {
				FavoritesRouter companion = QuranSettingsActivity.Companion;
				Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
				settingsActivity.startActivity(QuranSettingsSpeakerActivity.Companion.newIntent(settingsActivity));
				return;
			}
			// Every unlisted code, not just 2, falls through to the translation screen.
			default: {
				FavoritesRouter companion = QuranSettingsActivity.Companion;
				Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
				settingsActivity.startActivity(QuranSettingsTranslationActivity.Companion.newIntent(settingsActivity));
				return;
			}
		}
	}
}
