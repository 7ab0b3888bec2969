package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.PaidProductRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService

/**
 * Creates the paid product repository from the remote service. IxdaDorRepoDefinition also
 * resolves PaidProductRepo, so this binding must be available there.
 */
object PaidProductRepoDefinition : Function2<Scope, ParametersHolder, PaidProductRepoImpl> {
	override fun invoke(scope: Scope, holder: ParametersHolder) : PaidProductRepoImpl {
		return PaidProductRepoImpl((scope.get(IxdaDorRemoteService::class, null, null) as IxdaDorRemoteService))
	}
}
