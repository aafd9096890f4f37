package app.kotlin.function

/**
 * Function interfaces with 1 parameters
 */
interface Function1<P1, out R> : Function<R> {
    /**
     * The operator modifier lets an instance be called as f(p1).
     */
    operator fun invoke(p1: P1): R
}
