/*
 * Joins name, alias and message with hyphens and prints them after "msg : ".
 */
package app.log

import app.common.LogPrinter

class ConsoleLogger : AbstractLogger() {
    override fun log(funName: String, funAlias: String, msg: String) {
        printMessage("$funName-$funAlias-$msg")
    }

    fun printMessage(msg: String) {
        LogPrinter.print("msg : $msg")
    }
}
