/*
 * Emits one composable body per kind: 0 the top bar, 1 the Arabic and transliteration block, 2 the
 * play button fed by the view model's playing state, and any other kind the kind-2 button wrapped
 * in AppTheme2.Theme. Each branch first checks whether it may skip.
 */
package feature.shahadah.ui

import app.runtime.Composer
import app.runtime.ComposerImpl
import app.ui3.AppTheme2
import app.util.AppUtils
import com.sylalor.expert.feature.shahadah.ShahadahActivity

/**
 * Composable bodies of the shahadah screen. The kind selects the body to emit
 * (top bar, Arabic text, play button, or the themed play button).
 */
class ShahadahComposeLambda(
    val activity: ShahadahActivity,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skipping happens only when the changed bits masked with 0xB equal 0x2 and the
                // composer reports skipping; changed 2 masks to 2 and may skip, while changed 3
                // masks to 3 and always renders.
                if ((changed and 0xB) == 0x2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                activity.renderTopBar(composer, 0x8)
            }
            1 -> {
                if ((changed and 0xB) == 0x2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                activity.renderArabicAndTransliteration(composer, 0x8)
            }
            2 -> {
                if ((changed and 0xB) == 0x2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The playing state is read at render time and passed on as a nullable Boolean.
                activity.renderPlayButton(activity.viewModel.isPlayingState.value as Boolean?, composer, 0x40)
            }
            else -> {
                if ((changed and 0xB) == 0x2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Passes a new kind-2 instance of this class as the theme's content, so the themed
                // branch renders the same play button as kind 2.
                AppTheme2.Theme(
                    false,
                    AppUtils.composableLambda(composer, -1838916076, ShahadahComposeLambda(activity, 2)),
                    composer,
                    48,
                    1
                )
            }
        }
    }
}
