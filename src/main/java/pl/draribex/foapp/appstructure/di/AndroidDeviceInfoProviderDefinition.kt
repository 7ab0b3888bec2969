/*
 * Koin definition function that builds an AndroidDeviceInfoProvider from the Application bound in
 * the scope.
 */
package pl.draribex.foapp.appstructure.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.device.AndroidDeviceInfoProvider

object AndroidDeviceInfoProviderDefinition : Function2<Scope, ParametersHolder,
		AndroidDeviceInfoProvider> {
	override fun invoke(scope: Scope, holder: ParametersHolder) : AndroidDeviceInfoProvider {
		// Application is looked up with no qualifier or parameters. The second constructor
		// argument is always false, and the holder's parameters are ignored.
		return AndroidDeviceInfoProvider((scope.get(Application::class,
		   null, null) as Application), false)
	}
}
