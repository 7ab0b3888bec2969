/*
 * Koin definition that builds a ParametersProvider from the scope's AndroidDeviceInfoRepo and
 * NetworkInfoRepo.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.model.analytics.parameters.ParametersProvider
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo

object ParametersProviderDefinition : Function2<Scope, ParametersHolder,
		ParametersProvider> {
	override fun invoke(scope: Scope, holder: ParametersHolder) : ParametersProvider {
		// It requests the repo interface types, so whatever is bound to them gets injected. The
		// third argument is always false, and the holder's parameters are ignored.
		return ParametersProvider((scope.get(AndroidDeviceInfoRepo::class,
		   null, null) as AndroidDeviceInfoRepo), (scope.get(NetworkInfoRepo::class,
		   null, null) as NetworkInfoRepo), false)
	}
}
