package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.IxdaDorItemRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.DvbRepo

/**
 * IxdaDorItemRepoImpl takes DvbRepo from the scope, which another definition here fills with
 * DvbRepoStubImpl.
 */
internal object IxdaDorItemRepoImplDefinition : Function2<Scope, ParametersHolder, IxdaDorItemRepoImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): IxdaDorItemRepoImpl {
    return IxdaDorItemRepoImpl(scope.get<IxdaDorRemoteService>(), scope.get<DvbRepo>())
  }
}
