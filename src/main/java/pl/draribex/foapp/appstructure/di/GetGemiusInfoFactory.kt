package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.analytics.gemius.GetGemiusInfoUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Builds GetGemiusInfoUseCase from the scope's IxdaDorRepo and DevLogger, in constructor order;
 * params is never read by this factory.
 */
object GetGemiusInfoFactory : Function2<Scope, ParametersHolder, GetGemiusInfoUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetGemiusInfoUseCase {
        return GetGemiusInfoUseCase(
            scope.get(IxdaDorRepo::class),
            scope.get(DevLogger::class)
        )
    }
}
