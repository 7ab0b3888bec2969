/*
 * Binding adapter for the "ratingChangedListener" attribute. It wraps the given RatingViewModel in
 * a RatingChangedListener and installs that as the rating view's touch-up listener.
 */
package pl.draribex.foapp.view.mobile.gui.binding

import androidx.databinding.BindingAdapter
import pl.draribex.foapp.view.mobile.gui.dialog.rating.AllTouchNotifyingSimpleRatingView
import pl.draribex.foapp.view.mobile.gui.dialog.rating.RatingViewModel

object RatingBarBinding {

    /**
     * Hands each rating the user lifts a finger on to the view model.
     */
    @JvmStatic
    @BindingAdapter("ratingChangedListener")
    fun bindRatingChangedListener(view: AllTouchNotifyingSimpleRatingView, viewModel: RatingViewModel) {
        // A new RatingChangedListener is built on each binding call, so the view always reports to
        // the view model it was last bound with.
        view.setOnTouchUpListener(RatingChangedListener(viewModel))
    }
}
