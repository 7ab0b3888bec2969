/*
 * Builds the delete-favorite use case for Koin from the bookmark repo and the sign-in status
 * tracker, both resolved in the scope passed to invoke.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.DeleteFavoriteUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

object DeleteFavoriteUseCaseFactory : Function2<Scope, ParametersHolder, DeleteFavoriteUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): DeleteFavoriteUseCase {
        // A new use case is constructed on every call, and each scope.get throws if no matching
        // definition is registered.
        return DeleteFavoriteUseCase(
            scope.get<BookmarkRepo>(),
            scope.get<TrackSignInStatusUseCase>()
        )
    }
}
