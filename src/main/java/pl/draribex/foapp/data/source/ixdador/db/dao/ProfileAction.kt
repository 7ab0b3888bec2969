/*
 * Runs one of two callbacks picked by classId. 0 clears the current profile uid; any other value
 * marks a details item as removed from favourites and flips its favourite flag.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import io.reactivex.functions.Action
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel

class ProfileAction(private val target: Any, private val classId: Int) : Action {
    override fun run() {
        when (classId) {
            // The target's type must match classId, or the cast throws ClassCastException.
            0 -> (target as CurrentProfileDao).postProfileUid("")
            else -> {
                val model = target as DetailsViewModel
                model.successLiveDataEvent.postValue(DetailsViewModel.FavouriteState.REMOVED_FAV)
                model.isFavourite.set(!model.isFavourite.get())
            }
        }
    }
}
