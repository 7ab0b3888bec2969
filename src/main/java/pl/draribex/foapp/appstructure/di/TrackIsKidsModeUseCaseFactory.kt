/*
 * Creates a TrackIsKidsModeUseCase from the scope's ProfileRepo and StyleRepo and ignores
 * resolution parameters.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.kid.TrackIsKidsModeUseCase
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.StyleRepo

object TrackIsKidsModeUseCaseFactory : Function2<Scope, ParametersHolder, TrackIsKidsModeUseCase> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): TrackIsKidsModeUseCase {
        // Both repos are resolved in argument order. A missing definition for either one makes
        // resolution throw.
        return TrackIsKidsModeUseCase(
            profileRepo = scope.get<ProfileRepo>(),
            styleRepo = scope.get<StyleRepo>()
        )
    }
}
