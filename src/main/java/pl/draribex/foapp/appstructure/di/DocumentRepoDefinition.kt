/*
 * Koin definition that creates DocumentRepoImpl backed by the scope's IxdaDorRemoteService.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.DocumentRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService

object DocumentRepoDefinition : Function2<Scope, ParametersHolder, DocumentRepoImpl> {
	override fun invoke(scope: Scope, holder: ParametersHolder) : DocumentRepoImpl {
		// Only the remote service is resolved, with no qualifier. If it has no default binding,
		// construction fails.
		return DocumentRepoImpl((scope.get(IxdaDorRemoteService::class, null, null) as IxdaDorRemoteService))
	}
}
