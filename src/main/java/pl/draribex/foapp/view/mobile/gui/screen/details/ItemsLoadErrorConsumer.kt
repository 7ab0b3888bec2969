/*
 * Error callback that logs the failure and still calls onItemsReady, so the ready step runs after
 * a failed load.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class ItemsLoadErrorConsumer(private val model: DetailsViewModel) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it)
        model.onItemsReady()
    }
}
