/*
 * Supplies DeleteRatingUseCase to Koin, wired to the scope's BookmarkRepo.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.DeleteRatingUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

object DeleteRatingFactory : Function2<Scope, ParametersHolder, DeleteRatingUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): DeleteRatingUseCase {
        // params is ignored. If BookmarkRepo is not registered, scope.get fails and no use case is
        // made.
        return DeleteRatingUseCase(scope.get(BookmarkRepo::class))
    }
}
