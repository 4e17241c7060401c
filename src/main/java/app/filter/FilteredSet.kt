/*
 * Presents a write-through set view over a backing collection in which only elements accepted by
 * the predicate are visible. Queries and iteration read the delegate and apply the predicate to
 * each element. Writes go straight to the delegate. Adds are checked against the predicate first.
 * remove, removeAll and retainAll only ever touch accepted elements. Most Set methods are final
 * overrides that forward to a public helper holding the logic. Nothing is cached: size, isEmpty
 * and contains recompute from the delegate on every call.
 */
package app.filter

import base.Predicate
import checks.Checks
import com.google.android.gms.internal.play_billing.k_2
import java.util.RandomAccess

/**
 * A set view of [delegate] that only exposes the elements accepted by [predicate].
 */
open class FilteredSet(
    delegate: MutableSet<Any?>,
    predicate: Predicate<Any?>,
) : java.util.AbstractCollection<Any?>(), MutableSet<Any?> {

    /**
     * Backing collection that holds every element, accepted or not. All reads scan it and all
     * writes go to it, so direct changes to it show up in this view at once.
     */
    @JvmField
    val delegate: MutableCollection<Any?> = delegate

    /**
     * Decides membership in the view. It is applied afresh on each query, so an element's
     * visibility follows the predicate's answer at that moment, not at insertion.
     */
    @JvmField
    val predicate: Predicate<Any?> = predicate

    /**
     * Fails fast: a rejected element raises IllegalArgumentException before the delegate is
     * touched, so the view never gains an element it would hide. Otherwise it returns the
     * delegate's add result, such as false for a duplicate in a set.
     */
    fun addChecked(element: Any?): Boolean {
        if (!predicate.apply(element)) {
            throw IllegalArgumentException()
        }
        return delegate.add(element)
    }

    final override fun add(element: Any?): Boolean = addChecked(element)

    final override fun addAll(elements: Collection<Any?>): Boolean = addAllChecked(elements)

    fun addAllChecked(elements: Collection<Any?>): Boolean {
        // Checks the whole batch before adding any of it. One rejected element aborts the call and
        // leaves the delegate unchanged.
        elements.forEach { if (!predicate.apply(it)) throw IllegalArgumentException() }
        return delegate.addAll(elements)
    }

    final override fun clear() = clearMatching()

    final override fun contains(element: Any?): Boolean = containsMatching(element)

    final override fun containsAll(elements: Collection<Any?>): Boolean = containsEvery(elements)

    /** Removes every element of the delegate that the predicate accepts. */
    fun clearMatching() {
        val items: Iterable<Any?> = delegate
        val predicate = predicate
        // Random-access lists take an in-place path: one pass plus one range clear, instead of an
        // iterator removal that shifts the tail for each element.
        if (items is RandomAccess && items is MutableList<*>) {
            @Suppress("UNCHECKED_CAST")
            val list = items as MutableList<Any?>
            // compacts the rejected elements to the front, then cuts off the rest
            var kept = 0
            var index = 0
            // With [1, 2, 3, 4] and an even-number predicate: 1 stays at slot 0 and 2 is skipped.
            // Then 3 is copied to slot 1 and 4 is skipped. That leaves kept = 2, and the range
            // clear below leaves [1, 3].
            while (index < list.size) {
                val element = list[index]
                if (!predicate.apply(element)) {
                    // Writes only once an accepted element has opened a gap. Until then index
                    // equals kept and the list is left as it is.
                    if (index > kept) {
                        // If the list refuses the write, the partly compacted list, the predicate
                        // and both positions go to i_2.O0. The method then returns without the
                        // range clear.
                        try {
                            list[kept] = element
                        } catch (e: UnsupportedOperationException) {
                            kotlin.jvm.internal.i_2.O0(list, predicate, kept, index)
                            return
                        } catch (e: IllegalArgumentException) {
                            kotlin.jvm.internal.i_2.O0(list, predicate, kept, index)
                            return
                        }
                    }
                    kept++
                }
                index++
            }
            // Every slot from kept onward holds either an accepted element or a stale copy of one
            // already moved forward, so dropping that range completes the removal.
            list.subList(kept, list.size).clear()
        } else {
            // Other delegates remove through their own iterator. An iterator without remove
            // support throws on the first accepted element.
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                if (predicate.apply(iterator.next())) iterator.remove()
            }
        }
    }

    /**
     * equals and hashCode both go to k_2 with this view. Keep them paired, since equal sets must
     * have equal hash codes.
     */
    final override fun equals(other: Any?): Boolean = k_2.m(this, other)

    fun containsMatching(element: Any?): Boolean {
        val delegate = delegate
        var contained = false
        try {
            contained = delegate.contains(element)
        } catch (e: ClassCastException) {
            // a delegate that rejects the element's type does not contain it
        } catch (e: NullPointerException) {
            // a delegate that rejects null does not contain it
        }
        // The predicate runs only after the delegate reports the element, so a value present in
        // the delegate but rejected still answers false.
        if (contained) {
            return predicate.apply(element)
        }
        return false
    }

    fun containsEvery(elements: Collection<Any?>): Boolean {
        // Goes through the overridden contains, so each element must be both in the delegate and
        // accepted. An empty argument returns true.
        for (element in elements) {
            if (!contains(element)) {
                return false
            }
        }
        return true
    }

    final override fun hashCode(): Int = k_2.r(this)

    /** True when no element of the delegate is accepted by the predicate. */
    fun noneMatch(): Boolean {
        val iterator = delegate.iterator()
        val predicate = predicate
        Checks.checkNotNull(predicate, "predicate")
        // Stops at the first accepted element. A view with no accepted elements costs a full scan
        // of the delegate.
        while (iterator.hasNext()) {
            if (predicate.apply(iterator.next())) {
                return false
            }
        }
        return true
    }

    final override fun isEmpty(): Boolean = noneMatch()

    final override fun iterator(): MutableIterator<Any?> = filteredIterator()

    /**
     * Pairs a fresh delegate iterator with the predicate in a FilteredIterator. Each call starts a
     * new pass over the delegate.
     */
    fun filteredIterator(): MutableIterator<Any?> {
        val iterator = delegate.iterator()
        return FilteredIterator(iterator, predicate)
    }

    /**
     * Short-circuits on containsMatching, so an element the predicate rejects is never removed
     * through this view, even when the delegate holds it.
     */
    fun removeMatching(element: Any?): Boolean = containsMatching(element) && delegate.remove(element)

    final override fun remove(element: Any?): Boolean = removeMatching(element)

    final override fun removeAll(elements: Collection<Any?>): Boolean = removeAllMatching(elements)

    final override fun retainAll(elements: Collection<Any?>): Boolean = retainMatching(elements)

    final override val size: Int get() = countMatching()

    /**
     * Removes only elements that are both accepted and listed. Hidden elements stay even if
     * listed. Returns true if at least one removal happened.
     */
    fun removeAllMatching(elements: Collection<Any?>): Boolean {
        val iterator = delegate.iterator()
        var changed = false
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (predicate.apply(element) && elements.contains(element)) {
                iterator.remove()
                changed = true
            }
        }
        return changed
    }

    final override fun toArray(): Array<Any?> = collectToArray()

    /**
     * Removes accepted elements missing from the argument and keeps hidden ones. Example: delegate
     * {1, 2, 3, 4}, even predicate, retainAll([2]) removes only 4 and returns true, and 1 and 3
     * remain.
     */
    fun retainMatching(elements: Collection<Any?>): Boolean {
        val iterator = delegate.iterator()
        var changed = false
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (predicate.apply(element) && !elements.contains(element)) {
                iterator.remove()
                changed = true
            }
        }
        return changed
    }

    /**
     * A full pass over the delegate on every call, so size costs time linear in the delegate, not
     * in the view.
     */
    fun countMatching(): Int {
        var count = 0
        for (element in delegate) {
            if (predicate.apply(element)) {
                count++
            }
        }
        return count
    }

    fun collectToArray(): Array<Any?> {
        // Buffers what the filtered iterator yields, so the array is sized by the elements
        // actually produced.
        val iterator: BaseIterator = filteredIterator() as FilteredIterator
        val list = java.util.ArrayList<Any?>()
        while (iterator.hasNext()) {
            list.add(iterator.next())
        }
        return list.toArray()
    }

    fun <T> collectIntoArray(array: Array<T>): Array<T> {
        val iterator: BaseIterator = filteredIterator() as FilteredIterator
        val list = java.util.ArrayList<Any?>()
        while (iterator.hasNext()) {
            list.add(iterator.next())
        }
        // Follows ArrayList.toArray(T[]): a big enough array is filled and gets a null after the
        // last element if room remains. Otherwise a new array of the same runtime type is
        // returned.
        return list.toArray(array)
    }

    final override fun <T> toArray(array: Array<T>): Array<T> = collectIntoArray(array)
}
