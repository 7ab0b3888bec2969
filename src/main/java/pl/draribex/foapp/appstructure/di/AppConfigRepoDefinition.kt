/*
 * Koin definition that creates a new AppConfigRepoImpl with no dependencies. It ignores both the
 * scope and the parameters holder.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.appconfig.AppConfigRepoImpl

object AppConfigRepoDefinition : Function2<Scope, ParametersHolder, AppConfigRepoImpl> {
	override fun invoke(scope: Scope, holder: ParametersHolder) : AppConfigRepoImpl {
		return AppConfigRepoImpl()
	}
}
