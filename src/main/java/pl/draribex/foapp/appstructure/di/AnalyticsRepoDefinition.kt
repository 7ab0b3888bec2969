/*
 * Builds an AnalyticsRepo for the Koin scope with no arguments, so it resolves nothing from that
 * scope when invoked.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object AnalyticsRepoDefinition : Function2<Scope, ParametersHolder, AnalyticsRepo> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsRepo {
    return AnalyticsRepo()
  }
}
