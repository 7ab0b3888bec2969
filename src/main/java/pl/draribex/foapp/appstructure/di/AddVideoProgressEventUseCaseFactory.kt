/*
 * Koin definition that builds AddVideoProgressEventUseCase from the scope's unqualified
 * AnalyticsRepo, the same dependency AddAdEventUseCaseFactory resolves. The params argument is
 * ignored.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.player.AddVideoProgressEventUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

object AddVideoProgressEventUseCaseFactory : Function2<Scope, ParametersHolder, AddVideoProgressEventUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddVideoProgressEventUseCase {
        // Each call constructs a new use case. Whether the repo inside it is shared depends on how
        // AnalyticsRepo is registered.
        return AddVideoProgressEventUseCase(scope.get<AnalyticsRepo>(clazz = AnalyticsRepo::class, qualifier = null, parameters = null)
        )
    }
}
