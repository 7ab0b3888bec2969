/*
 * Creates a GetLogoutPermissionUseCase from the scope's AppConfigRepo. The parameters holder is
 * not read.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.appconfig.GetLogoutPermissionUseCase
import pl.draribex.foapp.domain.repo.AppConfigRepo

object GetLogoutPermissionUseCaseFactory : Function2<Scope, ParametersHolder, GetLogoutPermissionUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetLogoutPermissionUseCase {
        // A new use case is made per call, and the call throws when AppConfigRepo has no
        // definition.
        return GetLogoutPermissionUseCase(
            appConfigRepo = scope.get<AppConfigRepo>()
        )
    }
}
