/*
 * Creates a SectionWithEpgDataDelegate, which needs no dependencies, so both lambda arguments go
 * unused.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.mapper.SectionWithEpgDataDelegate

val SectionWithEpgDataDelegateFactory = { scope: Scope, _: ParametersHolder -> 
SectionWithEpgDataDelegate() 
}
