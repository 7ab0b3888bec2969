/*
 * Creates GemiusAudienceDelegate from the scope's Context and GetGemiusInfoUseCase, the same two
 * inputs GemiusStreamImplDefinition passes to GemiusStreamImpl.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.analytics.gemius.GemiusAudienceDelegate
import pl.draribex.foapp.domain.interactor.analytics.gemius.GetGemiusInfoUseCase

internal object GemiusAudienceDelegateDefinition : Function2<Scope, ParametersHolder, GemiusAudienceDelegate> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GemiusAudienceDelegate {
    // Each get throws if its type has no binding in this scope.
    return GemiusAudienceDelegate(scope.get<Context>(), scope.get<GetGemiusInfoUseCase>())
  }
}
