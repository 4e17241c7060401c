/*
 * Calls v.a1_2.b with source and state only when reverse is false.
 */
package app.compose

class ConditionalSuspendAction(val source: x.m_2, val state: r0.r_2, val reverse: Boolean) {
    suspend fun invokeSuspend() {
        if (!reverse) {
            v.a1_2.b(source, state)
        }
    }
}
