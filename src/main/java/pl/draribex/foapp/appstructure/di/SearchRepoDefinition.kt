/*
 * Koin definition that creates SearchRepoImpl on top of the IxdaDorRemoteService from the scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.SearchRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService

object SearchRepoDefinition : Function2<Scope, ParametersHolder, SearchRepoImpl> {
	override fun invoke(scope: Scope, holder: ParametersHolder) : SearchRepoImpl {
		// The service is resolved with no qualifier or parameters. If no default binding exists,
		// Koin's get throws.
		return SearchRepoImpl((scope.get(IxdaDorRemoteService::class, null, null) as IxdaDorRemoteService))
	}
}
