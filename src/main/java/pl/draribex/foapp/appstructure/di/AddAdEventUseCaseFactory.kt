/*
 * Koin definition that builds AddAdEventUseCase around the scope's unqualified AnalyticsRepo. The
 * ParametersHolder is never read.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.ads.AddAdEventUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

object AddAdEventUseCaseFactory : Function2<Scope, ParametersHolder, AddAdEventUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddAdEventUseCase {
        // Koin throws here if no AnalyticsRepo without a qualifier can be reached from this scope.
        return AddAdEventUseCase(scope.get<AnalyticsRepo>(clazz = AnalyticsRepo::class, qualifier = null, parameters = null)
        )
    }
}
