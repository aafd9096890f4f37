package app.kotlin.function

/**
 * Function interfaces with 0 parameters
 */
interface Function0<out R> : Function<R> {
    /**
     * Declared operator, so an instance can be called as f().
     */
    operator fun invoke(): R
}
