/*
 * Provides a zero-argument action for the speaker settings screen, chosen by kind. Kind 0 finishes
 * the activity and kind 1 clears the view model's pending unlock; both return Unit. Any other kind
 * builds and returns a QuranSettingsSpeakerViewModelFactory. The factory is made from the
 * favorites tracker, the app's Quran repository and the unlock repository.
 */
package app.quran.ui

import android.content.Context
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.feature.quran.settings.QuranSettingsSpeakerActivity
import com.sylalor.expert.shared.app.UnlockInjection
import app.tape.FavoritesRouter
import util.appOf
import util.requireApp

class SpeakerSettingsAction(
    val activity: QuranSettingsSpeakerActivity,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0, 1 -> {
                perform()
                return Unit
            }
            else -> {
                val context: Context = activity
                requireApp(context)
                val tracker = FavoritesRouter.getTracker()
                val apiProvider = appOf(context) as MuslimApp
                return QuranSettingsSpeakerViewModelFactory(
                    tracker,
                    apiProvider.quranRepository,
                    (context.applicationContext as UnlockInjection).unlockRepository
                )
            }
        }
    }

    fun perform() {
        when (kind) {
            0 -> activity.finish()
            else -> activity.viewModel.pendingUnlock.value = null
        }
    }
}
