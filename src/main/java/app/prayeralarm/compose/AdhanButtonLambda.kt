/*
 * Replays showProtectedActionButton on the owner activity with the captured modifier, icon, tint,
 * click handler and flags, so the button can be recomposed on its own.
 */
package app.prayeralarm.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.sylalor.expert.feature.prayeralarm.AdhansPreferencesActivity
import kotlin.jvm.internal.Lambda

class AdhanButtonLambda(
    @JvmField val owner: AdhansPreferencesActivity,
    @JvmField val modifier: Modifier,
    @JvmField val iconRes: Int,
    @JvmField val tint: Long,
    @JvmField val onClick: () -> Unit,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored. The stored flags go through with bit 0 set, and
     * defaultFlags unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        owner.showProtectedActionButton(modifier, iconRes, tint, onClick, composer, changedFlags or 1, defaultFlags)
    }
}
