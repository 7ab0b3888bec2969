/*
 * Passes every DevLogger call to Timber and tags just that one call; what gets printed depends on
 * the planted Timber trees.
 */
package pl.draribex.foapp.device

import pl.draribex.foapp.domain.DevLogger
import timber.log.Timber

/**
 * DevLogger that hands each message to Timber under the given tag.
 */
class TimberDevLogger : DevLogger {

    override fun d(tag: String, message: String) = Timber.tag(tag).d(message)

    override fun v(tag: String, message: String) = Timber.tag(tag).v(message)

    override fun i(tag: String, message: String) = Timber.tag(tag).i(message)

    override fun w(tag: String, message: String) = Timber.tag(tag).w(message)

    override fun e(tag: String, message: String) = Timber.tag(tag).e(message)

    /**
     * The throwable overload logs the exception without a separate message.
     */
    override fun e(tag: String, throwable: Throwable) = Timber.tag(tag).e(throwable)
}
