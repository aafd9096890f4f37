/*
 * Seven-argument callable whose invoke operator allows plain call syntax on instances.
 */
package app.kotlin.function

/**
 * Function interfaces with 7 parameters
 */
interface Function7<P1, P2, P3, P4, P5, P6, P7, out R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5, p6: P6, p7: P7): R
}
