/*
 * Koin definition that creates a NetworkInfoProvider from a Context resolved out of the scope.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.device.NetworkInfoProvider

object NetworkInfoProviderDefinition : Function2<Scope, ParametersHolder,
		NetworkInfoProvider> {
	override fun invoke(scope: Scope, holder: ParametersHolder) : NetworkInfoProvider {
		// This lookup asks for Context, not Application, so a Context binding must exist in this
		// scope. The holder's parameters are unused.
		return NetworkInfoProvider((scope.get(Context::class, null, null) as
		Context))
	}
}
