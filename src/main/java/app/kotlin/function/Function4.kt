package app.kotlin.function

/**
 * Function interfaces with 4 parameters
 */
interface Function4<P1, P2, P3, P4, out R> : Function<R> {
    /**
     * Only R is covariant; parameter types must match exactly when assigned.
     */
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
