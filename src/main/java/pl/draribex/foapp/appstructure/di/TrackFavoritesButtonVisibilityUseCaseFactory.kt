/*
 * Builds the favorites-button visibility use case for Koin. It is backed by the IxdaDorRepo, not
 * the BookmarkRepo that the other favorite factories use.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.IxdaDorRepo
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.billboard.TrackFavoritesButtonVisibilityUseCase

object TrackFavoritesButtonVisibilityUseCaseFactory : Function2<Scope, ParametersHolder, TrackFavoritesButtonVisibilityUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): TrackFavoritesButtonVisibilityUseCase {
        // A new instance is created on each invoke.
        return TrackFavoritesButtonVisibilityUseCase(
            scope.get<IxdaDorRepo>()
        )
    }
}
