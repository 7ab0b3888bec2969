/*
 * Supplies GetMsisdnCountryPrefixUseCase to Koin, resolving its single constructor argument from
 * the scope passed in.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.payments.GetMsisdnCountryPrefixUseCase

val GetMsisdnCountryPrefixUseCaseFactory = { scope: Scope, params: ParametersHolder ->
    GetMsisdnCountryPrefixUseCase(scope.get())
}
