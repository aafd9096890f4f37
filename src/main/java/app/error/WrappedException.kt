/*
 * Wraps any throwable, or null, as an unchecked runtime exception.
 */
package app.error

class WrappedException(cause: Throwable?) : RuntimeException(cause)
