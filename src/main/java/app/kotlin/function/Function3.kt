package app.kotlin.function

/**
 * Function interfaces with 3 parameters
 */
interface Function3<P1, P2, P3, out R> : Function<R> {
    /**
     * ViewBindingInflater implements this as inflater, parent, attach flag to binding.
     */
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
