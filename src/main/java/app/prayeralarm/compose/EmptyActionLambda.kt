/*
 * A shared no-op callback. Use instance rather than creating new ones.
 */
package app.prayeralarm.compose

import kotlin.jvm.internal.Lambda

class EmptyActionLambda : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = Unit

    companion object {
        @JvmField
        val instance = EmptyActionLambda()
    }
}
