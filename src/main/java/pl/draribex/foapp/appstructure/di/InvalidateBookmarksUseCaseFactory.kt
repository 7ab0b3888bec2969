/*
 * Creates the bookmark-invalidation use case for Koin, with the bookmark repo as its only
 * dependency.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.InvalidateBookmarksUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

object InvalidateBookmarksUseCaseFactory : Function2<Scope, ParametersHolder, InvalidateBookmarksUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): InvalidateBookmarksUseCase {
        // Each call yields a fresh use case, and a missing BookmarkRepo definition makes scope.get
        // throw.
        return InvalidateBookmarksUseCase(
            scope.get<BookmarkRepo>()
        )
    }
}
