/*
 * Zero-argument function that returns the list it was built with, whatever its id.
 */
package app.net.headers

import kotlin.jvm.internal.Lambda

class ListProvider(val id: Int, val list: List<*>) : Lambda<Any?>(0), Function0<Any?> {
    public override fun invoke(): Any? {
        return when (id) {
            else -> list
        }
    }

}
