/*
 * Declares the single logging call: function name, alias and message.
 */
package app.log

abstract class AbstractLogger {
    abstract fun log(
        funName: String,
        funAlias: String,
        msg: String
    )
}
