package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.SubscriberLoginRedirectRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Combines the remote service with IxdaDorRepo; both must be resolvable in the scope or
 * construction throws before any object exists.
 */
internal object SubscriberLoginRedirectRepoImplDefinition : Function2<Scope, ParametersHolder, SubscriberLoginRedirectRepoImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriberLoginRedirectRepoImpl {
    return SubscriberLoginRedirectRepoImpl(scope.get<IxdaDorRemoteService>(), scope.get<IxdaDorRepo>())
  }
}
