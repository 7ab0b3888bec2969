/*
 * Builds the PlaybackViewModel from the Application, the Freewheel client, the item lookup by id
 * and type, and the playback start-time use case, all resolved from the Koin scope with no caller
 * parameters.
 */
package pl.draribex.foapp.view.mobile.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetPlaybackStartTimeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdAndTypeUseCase
import pl.draribex.foapp.domain.model.ad.freewheel.FreewheelClient
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel

object PlaybackViewModelFactory : (Scope, ParametersHolder) -> PlaybackViewModel {
    /**
     * This factory needs no arguments, unlike OttPlaybackViewModelFactory, which requires a
     * PlaybackViewModel like this one as its first parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PlaybackViewModel {
        return PlaybackViewModel(
            context = scope.get<Application>(),
            freewheelClient = scope.get<FreewheelClient>(),
            getIxdaDorItemByIdAndTypeUseCase = scope.get<GetIxdaDorItemByIdAndTypeUseCase>(),
            getPlaybackStartTimeUseCase = scope.get<GetPlaybackStartTimeUseCase>()
        )
    }
}
