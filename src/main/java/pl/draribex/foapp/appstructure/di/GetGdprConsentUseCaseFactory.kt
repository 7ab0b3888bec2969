/*
 * Koin factory that builds GetGdprConsentUseCase from the unqualified OneTrustRepo resolved out of
 * the given scope; the parameters holder is never read, and each call constructs a new instance.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.onetrust.GetGdprConsentUseCase
import pl.draribex.foapp.domain.repo.analytics.OneTrustRepo

@Suppress("ClassName")
internal object GetGdprConsentUseCaseFactory : Function2<Scope, ParametersHolder, GetGdprConsentUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetGdprConsentUseCase =
        GetGdprConsentUseCase(scope.get(OneTrustRepo::class, null, null))
}
