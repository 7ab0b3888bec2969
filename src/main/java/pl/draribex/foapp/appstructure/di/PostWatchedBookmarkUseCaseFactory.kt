/*
 * Wires the post-watched-bookmark use case for Koin, giving it the bookmark repo and the DevLogger
 * resolved from the current scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.PostWatchedBookmarkUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

object PostWatchedBookmarkUseCaseFactory : Function2<Scope, ParametersHolder, PostWatchedBookmarkUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): PostWatchedBookmarkUseCase {
        // Both dependencies are resolved on every invoke, so the logger must be registered
        // wherever this definition is used.
        return PostWatchedBookmarkUseCase(
            scope.get<BookmarkRepo>(),
            scope.get<DevLogger>()
        )
    }
}
