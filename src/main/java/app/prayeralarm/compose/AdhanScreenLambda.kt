/*
 * Captures every argument of showAdhanPreferenceScreen, including six callbacks, and replays that
 * call on the owner activity, so the screen can be recomposed by itself.
 */
package app.prayeralarm.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.sylalor.expert.feature.prayeralarm.AdhansPreferencesActivity
import kotlin.jvm.internal.Lambda

class AdhanScreenLambda(
    @JvmField val owner: AdhansPreferencesActivity,
    @JvmField val modifier: Modifier,
    @JvmField val state: AdhanRowState,
    @JvmField val checked: Boolean,
    @JvmField val selected: Boolean,
    @JvmField val fraction: Float,
    @JvmField val index: Int,
    @JvmField val onChange: (Any?) -> Unit,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val onToggle: (Any?) -> Unit,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onPick: (Any?) -> Unit,
    @JvmField val onPreview: (Any?) -> Unit,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * changed is not used. The captured changedFlags go through with bit 0 set, and defaultFlags
     * stay as captured on every replay.
     */
    override fun invoke(composer: Composer, changed: Int) {
        owner.showAdhanPreferenceScreen(
            modifier,
            state,
            checked,
            selected,
            fraction,
            index,
            onChange,
            onSelect,
            onToggle,
            onDismiss,
            onPick,
            onPreview,
            composer,
            changedFlags or 1,
            defaultFlags
        )
    }
}
