package app.kotlin.function

/**
 * Function interfaces with 2 parameters
 */
interface Function2<P1, P2, out R> : Function<R> {
    /**
     * Called as f(p1, p2); arguments are passed in declared order.
     */
    operator fun invoke(p1: P1, p2: P2): R
}
