/*
 * Koin definition that creates SectionRepoImpl backed by the scope's IxdaDorRemoteService.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.SectionRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService

object SectionRepoDefinition : Function2<Scope, ParametersHolder, SectionRepoImpl> {
	override fun invoke(scope: Scope, holder: ParametersHolder) : SectionRepoImpl {
		// There is a single unqualified lookup, and the parameters passed in the holder are never
		// read.
		return SectionRepoImpl((scope.get(IxdaDorRemoteService::class, null, null) as IxdaDorRemoteService))
	}
}
