/*
 * Koin definition building GetMyAccountRedirectUriUseCase over SubscriberLoginRedirectRepo rather
 * than IxdaDorRepo. Caller parameters are not used.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetMyAccountRedirectUriUseCase
import pl.draribex.foapp.domain.repo.SubscriberLoginRedirectRepo

object GetMyAccountRedirectUriUseCaseFactory : Function2<Scope, ParametersHolder, GetMyAccountRedirectUriUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetMyAccountRedirectUriUseCase {
        // Only the unqualified SubscriberLoginRedirectRepo binding is looked up, and a missing
        // binding makes Koin throw when this factory runs.
        return GetMyAccountRedirectUriUseCase(scope.get<SubscriberLoginRedirectRepo>(clazz = SubscriberLoginRedirectRepo::class, qualifier = null, parameters = null)
        )
    }
}
