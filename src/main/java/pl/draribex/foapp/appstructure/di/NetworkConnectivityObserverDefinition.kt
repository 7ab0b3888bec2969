/*
 * Koin definition that builds a NetworkConnectivityObserver from the Application and the DevLogger
 * bound in the scope.
 */
package pl.draribex.foapp.appstructure.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.device.NetworkConnectivityObserver
import pl.draribex.foapp.domain.DevLogger

object NetworkConnectivityObserverDefinition : Function2<Scope, ParametersHolder,
		NetworkConnectivityObserver> {
	override fun invoke(scope: Scope, holder: ParametersHolder) : NetworkConnectivityObserver {
		// Both lookups use no qualifier or parameters. The arguments are positional, with
		// Application first and DevLogger second, and the holder is ignored.
		return NetworkConnectivityObserver((scope.get(Application::class,
		   null, null) as Application), (scope.get(DevLogger::class,
		   null, null) as DevLogger))
	}
}
