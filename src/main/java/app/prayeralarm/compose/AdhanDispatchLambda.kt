/*
 * Holds one of several composable calls with their arguments and replays it when invoked with a
 * composer. The variant picks the call. Variants 0 to 2 go to the prayer-alarm or premium
 * activity, 3 and 4 to SettingsRows, and 5 to the Quran speaker activity. Any other value goes to
 * CommonRows.switchRow. Four constructors fill the same untyped fields in different layouts, and
 * content casts each field back to what its branch expects.
 */
package app.prayeralarm.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.alarm.sound.ConfigurableSound
import com.sylalor.expert.feature.prayeralarm.AdhansPreferencesActivity
import com.sylalor.expert.feature.premium.PremiumActivity
import com.sylalor.expert.feature.quran.settings.QuranSettingsSpeakerActivity
import common.CommonRows
import kotlin.jvm.internal.Lambda
import premium.PremiumPlan
import rows.SettingsRows
import settings.Setting
import settings.SettingValue
import speaker.Speaker

@Suppress("UNCHECKED_CAST")
class AdhanDispatchLambda : Lambda<Unit>, (Composer, Int) -> Unit {
    /**
     * Selects the branch in content. The fields must hold the types that branch casts to, or the
     * replay fails with ClassCastException.
     */
    @JvmField
    val variant: Int

    /**
     * An activity for variants 0, 1, 2 and 5, a Setting for 3 and 4, and the confirm callback for
     * the switch row.
     */
    @JvmField
    val target: Any?

    @JvmField
    val argument: Any?

    @JvmField
    val enabled: Boolean

    @JvmField
    val extra: Any?

    @JvmField
    val changedFlags: Int

    /**
     * The caller supplies the variant, and the activity becomes target. Only branches that cast
     * target to an activity fit here.
     */
    constructor(
        activity: ComponentActivity,
        argument: Any?,
        enabled: Boolean,
        extra: Function<*>,
        changedFlags: Int,
        variant: Int,
    ) : super(2) {
        this.variant = variant
        target = activity
        this.argument = argument
        this.enabled = enabled
        this.extra = extra
        this.changedFlags = changedFlags
    }

    /**
     * Fixes variant 5: the speaker goes into extra and the modifier into argument, matching the
     * casts in that branch.
     */
    constructor(
        activity: QuranSettingsSpeakerActivity,
        modifier: Modifier,
        speaker: Speaker,
        enabled: Boolean,
        changedFlags: Int,
    ) : super(2) {
        variant = 5
        target = activity
        argument = modifier
        extra = speaker
        this.enabled = enabled
        this.changedFlags = changedFlags
    }

    /**
     * General form for non-activity targets, such as the Setting read by variants 3 and 4.
     */
    constructor(
        target: Any?,
        enabled: Boolean,
        argument: Any?,
        extra: Function<*>,
        changedFlags: Int,
        variant: Int,
    ) : super(2) {
        this.variant = variant
        this.target = target
        this.enabled = enabled
        this.argument = argument
        this.extra = extra
        this.changedFlags = changedFlags
    }

    /**
     * Fixes variant 6, which reaches the else branch. onToggle, onConfirm and onDismiss are stored
     * in extra, target and argument and read back from those same fields.
     */
    constructor(
        enabled: Boolean,
        onToggle: (Any?) -> Unit,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        changedFlags: Int,
    ) : super(2) {
        variant = 6
        this.enabled = enabled
        extra = onToggle
        target = onConfirm
        argument = onDismiss
        this.changedFlags = changedFlags
    }

    fun content(composer: Composer, changed: Int) {
        val variant = variant
        val changedFlags = changedFlags
        val extra = extra
        val argument = argument
        val target = target
        // Every branch ignores changed and passes the captured flags with bit 0 set. Example:
        // variant 3 with a Setting target and a SettingValue argument replays
        // settingWithValue(target, enabled, argument, extra).
        when (variant) {
            0 -> (target as AdhansPreferencesActivity).showSoundOptions(
                argument as ConfigurableSound,
                enabled,
                extra as (Any?) -> Unit,
                composer,
                changedFlags or 1
            )
            1 -> (target as AdhansPreferencesActivity).showPlaybackControls(
                enabled,
                argument as () -> Unit,
                extra as () -> Unit,
                composer,
                changedFlags or 1
            )
            2 -> (target as PremiumActivity).showPlanRow(
                argument as PremiumPlan,
                enabled,
                extra as () -> Unit,
                composer,
                changedFlags or 1
            )
            3 -> SettingsRows.settingWithValue(
                target as Setting,
                enabled,
                argument as SettingValue,
                extra as (Any?) -> Unit,
                composer,
                changedFlags or 1
            )
            4 -> SettingsRows.settingWithList(
                target as Setting,
                enabled,
                argument as List<*>,
                extra as (Any?) -> Unit,
                composer,
                changedFlags or 1
            )
            5 -> (target as QuranSettingsSpeakerActivity).showSpeakerRow(
                argument as Modifier,
                extra as Speaker,
                enabled,
                composer,
                changedFlags or 1
            )
            else -> CommonRows.switchRow(
                enabled,
                extra as (Any?) -> Unit,
                target as () -> Unit,
                argument as () -> Unit,
                composer,
                changedFlags or 1
            )
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        content(composer, changed)
    }
}
