package app.logging

/**
 * Where the privacy log's lines go, besides its printers.
 */
interface LogStrategy {
    fun log(message: String)
}
