/*
 * Logs each value as an error through the given forest; the Throwable cast throws for anything
 * else.
 */
package pl.draribex.foapp.view.mobile.managers

import io.reactivex.functions.Consumer
import timber.log.Timber

class ErrorLogConsumer(private val forest: Timber.Forest) : Consumer<Any> {
    override fun accept(it: Any) {
        forest.e(it as Throwable)
    }
}
