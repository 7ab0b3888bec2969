package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.analytics.player.GetMinBufferingTimeUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Two dependencies, resolved in constructor order: IxdaDorRepo then DevLogger; both must be
 * registered, and params is unused.
 */
object GetMinBufferingTimeUseCaseFactory : Function2<Scope, ParametersHolder, GetMinBufferingTimeUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetMinBufferingTimeUseCase {
        return GetMinBufferingTimeUseCase(scope.get<IxdaDorRepo>(clazz = IxdaDorRepo::class, qualifier = null, parameters = null),
                scope.get<DevLogger>(clazz = DevLogger::class, qualifier = null, parameters = null)
        )
    }
}
