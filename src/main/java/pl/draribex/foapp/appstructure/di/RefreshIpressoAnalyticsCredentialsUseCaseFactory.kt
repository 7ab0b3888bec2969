/*
 * Koin definition building RefreshIpressoAnalyticsCredentialsUseCase over IpressoLocalSource
 * alone, with no other repository injected. The params argument is ignored.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.analytics.RefreshIpressoAnalyticsCredentialsUseCase
import pl.draribex.foapp.domain.repo.analytics.IpressoLocalSource

object RefreshIpressoAnalyticsCredentialsUseCaseFactory : Function2<Scope, ParametersHolder, RefreshIpressoAnalyticsCredentialsUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): RefreshIpressoAnalyticsCredentialsUseCase {
        // The unqualified IpressoLocalSource binding is required, and without it Koin throws when
        // this use case is requested.
        return RefreshIpressoAnalyticsCredentialsUseCase(scope.get<IpressoLocalSource>(clazz = IpressoLocalSource::class, qualifier = null, parameters = null)
        )
    }
}
