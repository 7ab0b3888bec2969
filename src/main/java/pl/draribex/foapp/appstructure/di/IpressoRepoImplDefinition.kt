/*
 * Creates IpressoRepoImpl with its only dependency, an IpressoConfigurationDao resolved from the
 * Koin scope; the lookup throws if no such dao is bound.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.analytics.ipresso.IpressoRepoImpl
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoConfigurationDao

internal object IpressoRepoImplDefinition : Function2<Scope, ParametersHolder, IpressoRepoImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): IpressoRepoImpl {
    return IpressoRepoImpl(scope.get<IpressoConfigurationDao>())
  }
}
