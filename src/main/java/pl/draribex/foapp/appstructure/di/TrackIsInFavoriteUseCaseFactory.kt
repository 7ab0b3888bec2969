/*
 * Creates the is-in-favorite tracking use case for Koin, whose only dependency is the bookmark
 * repo resolved from the caller's scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackIsInFavoriteUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

object TrackIsInFavoriteUseCaseFactory : Function2<Scope, ParametersHolder, TrackIsInFavoriteUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): TrackIsInFavoriteUseCase {
        // scope.get throws if BookmarkRepo has no definition.
        return TrackIsInFavoriteUseCase(
            scope.get<BookmarkRepo>()
        )
    }
}
