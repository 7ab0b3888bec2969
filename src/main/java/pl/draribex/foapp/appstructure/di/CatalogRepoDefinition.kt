/*
 * Koin definition that builds CatalogRepoImpl around the IxdaDorRemoteService resolved from the
 * scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.CatalogRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService

object CatalogRepoDefinition : Function2<Scope, ParametersHolder, CatalogRepoImpl> {
	override fun invoke(scope: Scope, holder: ParametersHolder) : CatalogRepoImpl {
		// The service is looked up without a qualifier or parameters, and the holder's parameters
		// are unused.
		return CatalogRepoImpl((scope.get(IxdaDorRemoteService::class, null, null) as IxdaDorRemoteService))
	}
}
