package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.dvb.DvbRepoStubImpl

/**
 * Supplies DvbRepoStubImpl with no dependencies; IxdaDorItemRepoImplDefinition resolves DvbRepo
 * from the scope.
 */
internal object DvbRepoStubImplDefinition : Function2<Scope, ParametersHolder, DvbRepoStubImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): DvbRepoStubImpl {
    return DvbRepoStubImpl()
  }
}
