/*
 * Supplies TrackFavoriteUseCase to Koin, resolving its single constructor dependency from the
 * scope by its declared type.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackFavoriteUseCase

val TrackFavoriteUseCaseFactory = { scope: Scope, params: ParametersHolder ->
    TrackFavoriteUseCase(scope.get())
}
