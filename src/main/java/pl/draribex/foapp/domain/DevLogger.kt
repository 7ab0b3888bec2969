/*
 * Contract for tagged log output at debug, verbose, info, warning and error levels, plus throwable
 * errors.
 */
package pl.draribex.foapp.domain

interface DevLogger {

    fun d(tag: String, message: String)

    fun v(tag: String, message: String)

    fun i(tag: String, message: String)

    fun w(tag: String, message: String)

    fun e(tag: String, message: String)

    fun e(tag: String, throwable: Throwable)
}
