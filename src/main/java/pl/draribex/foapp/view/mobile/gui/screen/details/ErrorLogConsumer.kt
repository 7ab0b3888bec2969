/*
 * Rx error callback that only logs the throwable through Timber.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
