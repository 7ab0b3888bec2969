/*
 * Builds a PlaybackControlsViewModel that has no dependencies. The scope and the parameters are
 * both ignored, so every call simply returns a new instance.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackControlsViewModel

object PlaybackControlsViewModelFactory : (Scope, ParametersHolder) -> PlaybackControlsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): PlaybackControlsViewModel {
        return PlaybackControlsViewModel()
    }
}
