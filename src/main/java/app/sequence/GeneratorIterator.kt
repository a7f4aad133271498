package app.sequence

/**
 * Iterator over a generated sequence: the first value comes from the holder, every further one
 * from applying the next-value function to the previous value. A null value ends the sequence.
 */
class GeneratorIterator<T : Any>(val source: GeneratedSequence<T>) : Iterator<T> {

    // -2: nothing computed yet, -1: next value still to compute, 0: sequence ended, 1: current holds the next value
    var state: Int = -2
    var current: T? = null

    private fun computeNext() {
        current = if (state == -2) {
            (source.holder as InitialValue<T>).initial
        } else {
            // Only reached after a non-null value was returned, because state 0 stops computation
            // for good.
            source.nextFunction(current!!)
        }
        state = if (current != null) 1 else 0
    }

    override fun next(): T {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = current!!
        // Resetting to -1 marks the value consumed, so the following hasNext or next computes a
        // new one, while repeated hasNext calls reuse the same value.
        state = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }
}
