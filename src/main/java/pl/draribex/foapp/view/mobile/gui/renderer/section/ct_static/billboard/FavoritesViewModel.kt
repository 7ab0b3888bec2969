/*
 * ViewModel built on BaseViewModel that takes use cases for tracking, adding and deleting
 * favorites, an analytics event and an item lookup by id. These arrive as plain constructor
 * parameters, not properties, so only initializers in this class can reach them.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.billboard

import android.app.Application

import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.domain.interactor.analytics.AddToFavouritesEventUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.AddFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.DeleteFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackIsInFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdUseCase
import pl.draribex.foapp.view.mobile.gui.BaseViewModel

class FavoritesViewModel(
    app: Application,
    trackIsInFavorite: TrackIsInFavoriteUseCase,
    addFavorite: AddFavoriteUseCase,
    addToFavoritesEvent: AddToFavouritesEventUseCase,
    deleteFavorite: DeleteFavoriteUseCase,
    getIxdaDorItemById: GetIxdaDorItemByIdUseCase,

    ) : BaseViewModel(app) {

    /**
     * The Any payload means only the firing of the event carries meaning, not its value.
     */
    private val addedToFavourites = SingleLiveEvent<Any>()
}
