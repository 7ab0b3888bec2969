/*
 * Creates PlaybackRepoImpl from the remote service and an IpressoContactDao resolved from the Koin
 * scope, so building it depends on the Ipresso dao binding as well.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoContactDao
import pl.draribex.foapp.data.source.ixdador.PlaybackRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService

internal object PlaybackRepoImplDefinition : Function2<Scope, ParametersHolder, PlaybackRepoImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PlaybackRepoImpl {
    return PlaybackRepoImpl(scope.get<IxdaDorRemoteService>(), scope.get<IpressoContactDao>())
  }
}
