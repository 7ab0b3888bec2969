/*
 * Creates TrackSignInStatusUseCase, resolving its one argument from the Koin scope, which throws
 * when no matching definition exists.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase

val TrackSignInStatusUseCaseFactory = { scope: Scope, params: ParametersHolder ->
    TrackSignInStatusUseCase(scope.get())
}
