package sequences

/** Wraps this iterator in a sequence that can be iterated only once. */
fun <T> Iterator<T>.asSequence(): Sequence<T> {
    val sequence = Sequence { this }
    // Sequence { this } hands out the same iterator every time. The wrapper turns a second pass
    // into an error instead of an empty result.
    return if (sequence !is ConstrainedOnceSequence<*>) ConstrainedOnceSequence(sequence) else sequence
}

/** Returns the size of this iterable if it is a collection, or 10 otherwise. */
fun <T> Iterable<T>.collectionSizeOrDefault(): Int = if (this is Collection<*>) size else 10
