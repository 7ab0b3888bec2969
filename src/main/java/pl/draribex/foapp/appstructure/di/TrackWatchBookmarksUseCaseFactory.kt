/*
 * Builds the watch-bookmarks tracking use case for Koin from the bookmark repo alone.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackWatchBookmarksUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

object TrackWatchBookmarksUseCaseFactory : Function2<Scope, ParametersHolder, TrackWatchBookmarksUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): TrackWatchBookmarksUseCase {
        // A fresh use case is created per call, and the repo comes from whatever BookmarkRepo
        // definition the scope resolves.
        return TrackWatchBookmarksUseCase(
            scope.get<BookmarkRepo>()
        )
    }
}
