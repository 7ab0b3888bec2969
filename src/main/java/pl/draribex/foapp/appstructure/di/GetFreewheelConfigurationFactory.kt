package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.ads.GetFreewheelConfigurationUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Builds GetFreewheelConfigurationUseCase from IxdaDorRepo and DevLogger, both resolved from the
 * same scope; params is ignored. Both bindings must exist before this runs.
 */
object GetFreewheelConfigurationFactory : Function2<Scope, ParametersHolder, GetFreewheelConfigurationUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetFreewheelConfigurationUseCase {
        return GetFreewheelConfigurationUseCase(
            scope.get(IxdaDorRepo::class),
            scope.get(DevLogger::class)
        )
    }
}
