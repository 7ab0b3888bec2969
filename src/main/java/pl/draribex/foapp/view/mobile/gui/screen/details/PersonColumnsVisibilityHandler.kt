/*
 * Toggles the fragment's detail metadata text from a Boolean flag. When the flag is true, the text
 * starts hidden and then follows the description's expanded state.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class PersonColumnsVisibilityHandler(private val detailsScreenFragment: DetailsScreenFragment) :
    Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // The visibility is the inverse of p1: true gives GONE, false gives VISIBLE.
        detailsScreenFragment.binding.detailMetadataTextView.visibility =
            if (p1) View.GONE else View.VISIBLE
        if (p1) {
            // Replaces any listener already set. On false this line is skipped, so a listener from
            // an earlier true call stays attached.
            detailsScreenFragment.binding.movieDescription.onExpandedChanged = { isExpanded ->
                detailsScreenFragment.binding.detailMetadataTextView.visibility =
                    if (isExpanded) View.VISIBLE else View.GONE
            }
        }
    }
}
