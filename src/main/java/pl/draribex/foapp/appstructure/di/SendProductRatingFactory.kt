/*
 * Supplies SendProductRatingUseCase to Koin, backed by the same BookmarkRepo binding that the
 * other rating factories resolve.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.SendProductRatingUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

object SendProductRatingFactory : Function2<Scope, ParametersHolder, SendProductRatingUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): SendProductRatingUseCase {
        // A new instance is made on each invoke, and params is never read.
        return SendProductRatingUseCase(scope.get(BookmarkRepo::class))
    }
}
