package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.NotificationDBRepoImpl
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase

/**
 * Receives the whole IxdaDorDatabase rather than a single dao; the database must be bound in
 * this scope.
 */
internal object NotificationDBRepoImplDefinition : Function2<Scope, ParametersHolder, NotificationDBRepoImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationDBRepoImpl {
    return NotificationDBRepoImpl(scope.get<IxdaDorDatabase>())
  }
}
