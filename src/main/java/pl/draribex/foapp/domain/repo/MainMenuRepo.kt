/*
 * Serves the main menu both as a stream and as a synchronous snapshot. updateMainMenu refreshes
 * it, and force defaults to false.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable
import pl.draribex.foapp.domain.model.MenuItem

interface MainMenuRepo {

    fun getMainMenu(): Observable<List<MenuItem>>

    fun updateMainMenu(force: Boolean = false): Completable

    /**
     * Returns synchronously; an id and three flags select which items come back.
     */
    fun getMainMenuEmbeddedItem(
        isValidationNeeded: Boolean,
        id: Int,
        isEmbeddedNeeded: Boolean,
        isExpandedNeeded: Boolean
    ): List<MenuItem>

    fun getMainMenuValue(): List<MenuItem>
}
