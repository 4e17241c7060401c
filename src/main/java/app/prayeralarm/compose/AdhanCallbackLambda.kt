/*
 * Binds one SoundType to a callback so it can be passed as an argument-less click handler.
 * Invoking it calls onAction with that item.
 */
package app.prayeralarm.compose

import app.alarm.sound.SoundType
import kotlin.jvm.internal.Lambda

class AdhanCallbackLambda(
    @JvmField val onAction: (SoundType) -> Unit,
    @JvmField val item: SoundType,
    @JvmField val variant: Int,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onAction(item)
    }
}
