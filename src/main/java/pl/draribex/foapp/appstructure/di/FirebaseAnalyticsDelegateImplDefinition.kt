/*
 * Creates FirebaseAnalyticsDelegateImpl when Koin invokes this definition, pulling Context,
 * ParametersProvider and TenantDao from the given scope.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.analytics.google.FirebaseAnalyticsDelegateImpl
import pl.draribex.foapp.data.source.ixdador.db.dao.TenantDao
import pl.draribex.foapp.domain.model.analytics.parameters.ParametersProvider

internal object FirebaseAnalyticsDelegateImplDefinition : Function2<Scope, ParametersHolder, FirebaseAnalyticsDelegateImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseAnalyticsDelegateImpl {
    // Lookups run left to right, so a missing Context binding throws before the provider or dao is
    // ever resolved.
    return FirebaseAnalyticsDelegateImpl(scope.get<Context>(), scope.get<ParametersProvider>(), scope.get<TenantDao>())
  }
}
