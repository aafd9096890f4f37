package app.kotlin.function

/**
 * Function interfaces with 5 parameters
 */
interface Function5<P1, P2, P3, P4, P5, out R> : Function<R> {
    /**
     * Callable as f(p1, …, p5) through the operator modifier.
     */
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5): R
}
