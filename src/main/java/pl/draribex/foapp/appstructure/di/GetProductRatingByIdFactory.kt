/*
 * Supplies GetProductRatingByIdUseCase to Koin, built on BookmarkRepo like the delete and send
 * rating factories.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.GetProductRatingByIdUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

object GetProductRatingByIdFactory : Function2<Scope, ParametersHolder, GetProductRatingByIdUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetProductRatingByIdUseCase {
        // Any parameters passed at injection are dropped, because params is never read.
        return GetProductRatingByIdUseCase(scope.get(BookmarkRepo::class))
    }
}
