/*
 * Reacts to the Quran settings switches. Each kind maps a toggle to one display option and records
 * the new state both as an analytics user property and in the app preference store. It then asks
 * the settings activity to refresh through setupTransition. Kinds 0 to 2 need the owner to be a
 * QuranSettingsActivity. They also need AppContainer's userPropertiesManager and preferences to be
 * set before any toggle fires.
 */
package app.quran.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.analytics.UserPropertiesManager;
import app.widget.AppContainer;
import kotlin.jvm.internal.Intrinsics;
import app.tape.FavoritesRouter;
import utils.ViewExtensions;
import app.storage.PrefserStore;

import com.google.android.material.chip.Chip;
import com.sylalor.expert.feature.quran.settings.QuranSettingsActivity;

public final class QuranSettingsCheckedListener
implements CompoundButton.OnCheckedChangeListener {

    /**
     * Kind 0 is the Arabic text switch, 1 is transliteration and 2 is translation. Any other value
     * is ignored.
     */
    public final int kind;
    public final KeyEvent.Callback owner;

    public QuranSettingsCheckedListener(KeyEvent.Callback callback, int n) {
		this.kind = n;
		this.owner = callback;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
		switch (this.kind) {
			case 0: {
				// The owner is cast without a check, so a listener built with another callback
				// type throws ClassCastException on the first toggle.
				QuranSettingsActivity quranSettingsActivity = (QuranSettingsActivity)this.owner;
				FavoritesRouter companion = QuranSettingsActivity.Companion;
				Intrinsics.checkNotNullParameter(quranSettingsActivity, "this$0");
				UserPropertiesManager userPropertiesManager = AppContainer.userPropertiesManager;
				if (userPropertiesManager == null) {
					// A null shared manager throws an uninitialized-property exception. The throw
					// null after it is never reached; it only ends the branch.
					Intrinsics.throwUninitializedPropertyAccessException("userPropertiesManager");
					throw null;
				}
				userPropertiesManager.setProperty("quran_show_arabic", bl);
				PrefserStore preferences = AppContainer.preferences;
				if (preferences == null) {
					Intrinsics.throwUninitializedPropertyAccessException("preferences");
					throw null;
				}
				// Both stores receive the same checked value before setupTransition runs.
				preferences.putValue(bl, "quran_show_arabic");
				quranSettingsActivity.setupTransition();
				return;
			}
			case 1: {
				QuranSettingsActivity quranSettingsActivity = (QuranSettingsActivity)this.owner;
				FavoritesRouter companion = QuranSettingsActivity.Companion;
				Intrinsics.checkNotNullParameter(quranSettingsActivity, "this$0");
				UserPropertiesManager userPropertiesManager = AppContainer.userPropertiesManager;
				if (userPropertiesManager == null) {
					Intrinsics.throwUninitializedPropertyAccessException("userPropertiesManager");
					throw null;
				}
				// The analytics property name here and the preference key written below are
				// different strings.
				userPropertiesManager.setProperty("quran_show_translitera", bl);
				PrefserStore preferences = AppContainer.preferences;
				if (preferences == null) {
					Intrinsics.throwUninitializedPropertyAccessException("preferences");
					throw null;
				}
				preferences.putValue(bl, "quran_show_transliteration");
				quranSettingsActivity.setupTransition();
				return;
			}
			case 2: {
				QuranSettingsActivity quranSettingsActivity = (QuranSettingsActivity)this.owner;
				FavoritesRouter companion = QuranSettingsActivity.Companion;
				Intrinsics.checkNotNullParameter(quranSettingsActivity, "this$0");
				UserPropertiesManager userPropertiesManager = AppContainer.userPropertiesManager;
				if (userPropertiesManager == null) {
					Intrinsics.throwUninitializedPropertyAccessException("userPropertiesManager");
					throw null;
				}
				userPropertiesManager.setProperty("quran_show_translation", bl);
				PrefserStore preferences = AppContainer.preferences;
				if (preferences == null) {
					Intrinsics.throwUninitializedPropertyAccessException("preferences");
					throw null;
				}
				preferences.putValue(bl, "quran_show_translation");
				quranSettingsActivity.setupTransition();
				// Turning translation on shows the translation-language row. Turning it off sets
				// the row to GONE (8), so the row also gives up its layout space.
				if (bl) {
					LinearLayout linearLayout = quranSettingsActivity.getBinding().rowThree;
					Intrinsics.checkNotNullExpressionValue(linearLayout, "quranSettingsShowTranslationLanguage");
					ViewExtensions.show(linearLayout);
				} else {
					View linearLayout = quranSettingsActivity.getBinding().rowThree;
					Intrinsics.checkNotNullExpressionValue(linearLayout, "quranSettingsShowTranslationLanguage");
					linearLayout.setVisibility(8);
				}
				return;
			}
			default: {
				// Would relay to the Chip's private internal listener, which no public API exposes; the app never uses this kind.
				return;
			}
		}
	}
}
