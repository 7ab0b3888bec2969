package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.gemius.RegisterGemiusStreamPlayerUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Builds RegisterGemiusStreamPlayerUseCase from AnalyticsRepo rather than IxdaDorRepo; params is
 * ignored, so the AnalyticsRepo binding must be present in scope.
 */
object RegisterGemiusStreamPlayerFactory : Function2<Scope, ParametersHolder, RegisterGemiusStreamPlayerUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): RegisterGemiusStreamPlayerUseCase {
        return RegisterGemiusStreamPlayerUseCase(scope.get(AnalyticsRepo::class))
    }
}
