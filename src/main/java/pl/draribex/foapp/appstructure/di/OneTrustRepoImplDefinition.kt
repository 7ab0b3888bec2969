/*
 * Creates OneTrustRepoImpl from the Android Context alone, resolved from the Koin scope; it needs
 * no other binding to be present.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.analytics.onetrust.OneTrustRepoImpl

internal object OneTrustRepoImplDefinition : Function2<Scope, ParametersHolder, OneTrustRepoImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): OneTrustRepoImpl {
    return OneTrustRepoImpl(scope.get<Context>())
  }
}
