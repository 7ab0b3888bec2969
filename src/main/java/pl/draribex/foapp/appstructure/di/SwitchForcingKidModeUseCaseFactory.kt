/*
 * Builds SwitchForcingKidModeUseCase from four dependencies resolved in the given Koin scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.kid.SwitchForcingKidModeUseCase

/**
 * Injection parameters are discarded.
 */
val SwitchForcingKidModeUseCaseFactory = { scope: Scope, _: ParametersHolder -> 
SwitchForcingKidModeUseCase(
scope.get(), scope.get(), scope.get(), scope.get()
) 
}
