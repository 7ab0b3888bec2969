package pl.draribex.foapp.view.mobile.gui.dialog.rating

/**
 * Receives a rating the user picked on the rating bar.
 */
interface OnRateChangedListener {
    fun onRateChanged(rating: Int)
}
