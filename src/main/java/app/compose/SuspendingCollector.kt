/*
 * Forwards the stored request to store.a in a single suspending call.
 */
package app.compose

class SuspendingCollector(val store: x.m_2, val request: x.o_2) {
    suspend fun invokeSuspend() {
        store.a(request)
    }
}
