/*
 * Creates ServerTimeRepoImpl over the ServerTimeDao from the Koin scope; it has no other
 * dependency, and a missing dao binding throws at construction.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.ServerTimeRepoImpl
import pl.draribex.foapp.data.source.ixdador.db.dao.ServerTimeDao

internal object ServerTimeRepoImplDefinition : Function2<Scope, ParametersHolder, ServerTimeRepoImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ServerTimeRepoImpl {
    return ServerTimeRepoImpl(scope.get<ServerTimeDao>())
  }
}
