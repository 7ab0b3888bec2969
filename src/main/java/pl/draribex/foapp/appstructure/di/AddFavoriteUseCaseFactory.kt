/*
 * Builds the add-favorite use case for Koin by resolving the bookmark repo and the sign-in status
 * tracker from the calling scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.AddFavoriteUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

object AddFavoriteUseCaseFactory : Function2<Scope, ParametersHolder, AddFavoriteUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): AddFavoriteUseCase {
        // Arguments are positional, so the repo must stay first and the sign-in tracker second.
        return AddFavoriteUseCase(
            scope.get<BookmarkRepo>(),
            scope.get<TrackSignInStatusUseCase>()
        )
    }
}
