/*
 * Runs one of three screen actions chosen by the action code: 0 toggles playback on the activity's
 * view model, 1 finishes the activity, and any other value shares the shahadah text.
 */
package feature.shahadah.ui

import app.analytics.Analytics
import app.util.AppUtils
import com.sylalor.expert.R
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.feature.shahadah.ShahadahActivity
import com.sylalor.expert.feature.shahadah.ShahadahViewModel

/**
 * Click handlers for the play, back and share buttons.
 */
class ShahadahActions(
    val activity: ShahadahActivity,
    val action: Int
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> activity.viewModel.togglePlayback()
            1 -> activity.finish()
            else -> doShare(activity.viewModel)
        }
    }

    private fun doShare(vm: ShahadahViewModel) {
        (vm.requireApplication() as MuslimApp).prepareAnalytics()
        Analytics.logEvent(null, "shahadah_share_click")
        val shareManager = (vm.requireApplication() as MuslimApp).shareManager()
        val arabic = vm.requireApplication().getString(R.string.shahadah_arabic)
        val transliteration = vm.requireApplication().getString(R.string.shahadah_transliteration)
        // The shared text is the Arabic line with the transliteration on the next line; the
        // translation is appended after a blank line only when AppUtils.hidesTranslation returns
        // false.
        var text = arabic + "\n" + transliteration
        if (!AppUtils.hidesTranslation(vm.requireApplication())) {
            text = text + "\n\n" + vm.requireApplication().getString(R.string.shahadah_translation)
        }
        AppUtils.shareText(shareManager, text, true, 2)
    }
}
