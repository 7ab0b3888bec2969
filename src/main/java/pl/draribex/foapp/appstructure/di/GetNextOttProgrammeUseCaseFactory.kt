/*
 * Supplies Koin with a new GetNextOttProgrammeUseCase per invocation, its one argument fetched
 * from the scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.GetNextOttProgrammeUseCase

val GetNextOttProgrammeUseCaseFactory = { scope: Scope, _: ParametersHolder -> 
GetNextOttProgrammeUseCase(
scope.get()
) 
}
