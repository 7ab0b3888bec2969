/*
 * Koin factory that builds a SystemNotificationRepoImpl from a single dependency looked up in the
 * given scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.system.SystemNotificationRepoImpl

object SystemNotificationRepoFactory : Function2<Scope, ParametersHolder, SystemNotificationRepoImpl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SystemNotificationRepoImpl {
        // The type to look up is inferred from the constructor's parameter, and the parameters
        // holder is ignored.
        return SystemNotificationRepoImpl(scope.get())
    }
}
