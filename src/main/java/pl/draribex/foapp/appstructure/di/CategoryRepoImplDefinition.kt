package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.CategoryRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService

/**
 * CategoryRepoImpl depends solely on IxdaDorRemoteService; construction fails if that service
 * has no binding.
 */
internal object CategoryRepoImplDefinition : Function2<Scope, ParametersHolder, CategoryRepoImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CategoryRepoImpl {
    return CategoryRepoImpl(scope.get<IxdaDorRemoteService>())
  }
}
