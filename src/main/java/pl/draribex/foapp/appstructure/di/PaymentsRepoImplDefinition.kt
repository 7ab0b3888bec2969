/*
 * Creates PaymentsRepoImpl from the remote service and a PaidProductRepo, both taken from the
 * scope by type; the second is looked up only after the first succeeds.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.PaymentsRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.PaidProductRepo

internal object PaymentsRepoImplDefinition : Function2<Scope, ParametersHolder, PaymentsRepoImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentsRepoImpl {
    return PaymentsRepoImpl(scope.get<IxdaDorRemoteService>(), scope.get<PaidProductRepo>())
  }
}
