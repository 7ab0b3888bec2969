/*
 * Wires RatingViewModel for Koin, handing it use cases to read, send and delete a product rating,
 * along with one that reports rating events.
 */
package pl.draribex.foapp.view.mobile.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.RatingEventUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.DeleteRatingUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.GetProductRatingByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.SendProductRatingUseCase
import pl.draribex.foapp.view.mobile.gui.dialog.rating.RatingViewModel

object RatingViewModelDefinition : Function2<Scope, ParametersHolder, RatingViewModel> {
    /**
     * Each value comes from a type lookup in the scope and is passed in the constructor's
     * positional order, so adding a dependency means editing both places.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RatingViewModel = RatingViewModel(
        scope.get<Application>(),
        scope.get<GetProductRatingByIdUseCase>(),
        scope.get<SendProductRatingUseCase>(),
        scope.get<DeleteRatingUseCase>(),
        scope.get<RatingEventUseCase>()
    )
}
