package pl.draribex.foapp.view.mobile.gui.dialog.rating

/**
 * Marker with no members; it only types RatingViewModel as a rate listener.
 */
interface OnRateChangedListener
