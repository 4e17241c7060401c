/*
 * Wraps config in an x.p_2 and passes that to store.a.
 */
package app.compose

class SuspendingLoader(val store: x.m_2, val config: x.o_2) {
    suspend fun invokeSuspend() {
        store.a(x.p_2(config))
    }
}
