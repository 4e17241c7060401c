/*
 * Re-invokes the activity's renderContent with the captured banner flag, modifier and default
 * flags, setting bit 0x1 on the captured changed flags and ignoring the changed argument it
 * receives.
 */
package feature.shahadah.ui

import app.runtime.Composer
import app.ui.Modifier
import com.sylalor.expert.feature.shahadah.ShahadahActivity

/**
 * Restart lambda for [ShahadahActivity.renderContent].
 */
class ShahadahContentLambda(
    val activity: ShahadahActivity,
    val includeBanner: Boolean,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        activity.renderContent(includeBanner, modifier, composer, changedFlags or 0x1, defaultFlags)
    }
}
