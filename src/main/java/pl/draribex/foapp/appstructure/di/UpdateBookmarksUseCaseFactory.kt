/*
 * Creates the bookmark-update use case for Koin from the sign-in status tracker and the bookmark
 * repo found in the given scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

object UpdateBookmarksUseCaseFactory : Function2<Scope, ParametersHolder, UpdateBookmarksUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): UpdateBookmarksUseCase {
        // Here the sign-in tracker comes first, the reverse of the add and delete favorite
        // factories, because the arguments are positional.
        return UpdateBookmarksUseCase(
            scope.get<TrackSignInStatusUseCase>(),
            scope.get<BookmarkRepo>()
        )
    }
}
