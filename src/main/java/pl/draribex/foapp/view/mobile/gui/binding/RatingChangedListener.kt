/*
 * Adapts rating-view touch-up events to an OnRateChangedListener, passing on only ratings above
 * zero.
 */
package pl.draribex.foapp.view.mobile.gui.binding

import pl.draribex.foapp.view.mobile.gui.dialog.rating.AllTouchNotifyingSimpleRatingView
import pl.draribex.foapp.view.mobile.gui.dialog.rating.OnRateChangedListener

class RatingChangedListener(private val listener: OnRateChangedListener) : AllTouchNotifyingSimpleRatingView.OnTouchUpListener {
    override fun onRateTouched(rating: Int) {
        // Zero and negative ratings are dropped, so the listener only ever sees values of 1 and
        // up.
        if (rating > 0) {
            listener.onRateChanged(rating)
        }
    }
}
