/*
 * Re-invokes one of four activity render methods chosen by kind; any kind other than 0, 1 or 2
 * renders the top bar.
 */
package feature.shahadah.ui

import app.runtime.Composer
import com.sylalor.expert.feature.shahadah.ShahadahActivity

/**
 * Restart lambda that re-invokes one of the activity's composables with its recorded flags.
 */
class ShahadahActivityContent(
    val activity: ShahadahActivity,
    val flags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Each branch ORs 0x1 into the recorded flags, so flags of 8 arrive as 9, and the
            // changed argument is ignored.
            0 -> activity.renderTranslation(composer, flags or 0x1)
            1 -> activity.renderArabicAndTransliteration(composer, flags or 0x1)
            2 -> activity.renderIllustration(composer, flags or 0x1)
            else -> activity.renderTopBar(composer, flags or 0x1)
        }
    }
}
