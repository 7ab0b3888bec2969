/*
 * Builds a FavoritesViewModel from the Application and five favourite- and item-related use cases
 * looked up in the Koin scope. Nothing is read from the caller's parameters, so an empty parameter
 * holder is enough.
 */
package pl.draribex.foapp.view.mobile.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.AddToFavouritesEventUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.AddFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.DeleteFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackIsInFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdUseCase
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.billboard.FavoritesViewModel

/**
 * Because it implements the two-argument function type, this object can be used wherever a (Scope,
 * ParametersHolder) -> FavoritesViewModel is expected, and invoke is the body that runs.
 */
object FavoritesViewModelFactory : (Scope, ParametersHolder) -> FavoritesViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): FavoritesViewModel {
        return FavoritesViewModel(
            app = scope.get<Application>(),
            trackIsInFavorite = scope.get<TrackIsInFavoriteUseCase>(),
            addFavorite = scope.get<AddFavoriteUseCase>(),
            addToFavoritesEvent = scope.get<AddToFavouritesEventUseCase>(),
            deleteFavorite = scope.get<DeleteFavoriteUseCase>(),
            getIxdaDorItemById = scope.get<GetIxdaDorItemByIdUseCase>()
        )
    }
}
