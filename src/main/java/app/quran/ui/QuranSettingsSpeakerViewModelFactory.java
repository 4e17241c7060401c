/*
 * Builds the speaker settings view model from three injected dependencies. create ignores the
 * requested class and always returns a new QuranSettingsSpeakerViewModel, so this factory suits
 * requests for that type alone.
 */
package app.quran.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;
import player.PlayerManager;
import app.unlock.UnlockChecker;

import com.sylalor.expert.feature.quran.settings.QuranSettingsSpeakerViewModel;

public final class QuranSettingsSpeakerViewModelFactory
extends ViewModelProvider.NewInstanceFactory {

    public final Analytics repository;
    public final PlayerManager playerManager;
    public final UnlockChecker unlockManager;

    public QuranSettingsSpeakerViewModelFactory(Analytics analytics, PlayerManager playerManager, UnlockChecker unlockManager) {
		// Only the player and unlock dependencies are null-checked. The analytics object is passed
		// on even if it is null.
		Intrinsics.checkNotNullParameter(playerManager, "playerManager");
		Intrinsics.checkNotNullParameter(unlockManager, "unlockManager");
		this.repository = analytics;
		this.playerManager = playerManager;
		this.unlockManager = unlockManager;
	}

	@Override
	public final ViewModel create(Class modelClass) {
		return new QuranSettingsSpeakerViewModel(this.repository, this.playerManager, this.unlockManager);
	}
}
