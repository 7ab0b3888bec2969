/*
 * Forwards any click to DetailsScreenFragment.play, but only when built with canPlay true;
 * otherwise the click does nothing.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import android.view.View

class DetailsPlayClickListener(
    private val canPlay: Boolean,
    private val fragment: DetailsScreenFragment,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (canPlay) {
            fragment.play()
        }
    }
}
