/*
 * Builds SwitchForcingKidModeOrProfileUseCase for Koin from seven scope-resolved dependencies.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.kid.SwitchForcingKidModeOrProfileUseCase

/**
 * Each get() infers its type from the constructor slot it fills.
 */
val SwitchForcingKidModeOrProfileUseCaseFactory = { scope: Scope, _: ParametersHolder -> 
SwitchForcingKidModeOrProfileUseCase(
scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
) 
}
