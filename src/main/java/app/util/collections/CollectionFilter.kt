/*
 * Function over a fixed collection: kinds 0 and 1 return whether the argument is in it, any other
 * kind filters a mutable list against it.
 */
package app.util.collections

import kotlin.jvm.internal.Lambda

class CollectionFilter(
    val kind: Int,
    val collection: Collection<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Both branches run the same membership test, so kind does not change the result.
     */
    fun contains(item: Any?): Boolean {
        when (this.kind) {
            0 -> {
                return collection.contains(item)
            }
            else -> {
                return collection.contains(item)
            }
        }
    }

    override fun invoke(p1: Any?): Any {
        when (this.kind) {
            0 -> {
                // The safe cast lets null through, so null is tested against the collection like
                // any element.
                val item = p1 as? Any
                return contains(item)
            }
            1 -> {
                val item = p1 as? Any
                return contains(item)
            }
            else -> {
                // Keeps only the list's elements that are also in the collection.
                val list = p1 as MutableList<Any?>
                // Returns true only if something was removed; an empty collection empties the
                // list.
                return list.retainAll(collection)
            }
        }
    }
}
