/*
 * Handles a failed search document fetch: logs the error, hides the initial progress indicator and
 * shows the error's UI text as the user's tip.
 */
package pl.draribex.foapp.view.mobile.gui.screen.search

import io.reactivex.functions.Consumer

import pl.draribex.foapp.view.mobile.gui.util.error.toErrorUiModel

import timber.log.Timber

class FetchDocumentErrorConsumer(
    private val model: SearchViewModel,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
        model.showInitialProgress.set(false)
        model.setTipForUser(error.toErrorUiModel(null).toString())
    }
}
