/*
 * Signals a successful rating send by setting sendRatingSuccessLiveEvent to null.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.rating

import io.reactivex.functions.Action

class RatingViewModelSuccessAction(private val model: RatingViewModel) : Action {
    override fun run() {
        model.sendRatingSuccessLiveEvent.value = null
    }
}
