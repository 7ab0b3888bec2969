/*
 * Creates GemiusStreamImpl from the Context and GetGemiusInfoUseCase bound in the scope; the use
 * case must be resolvable here or construction fails.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.analytics.gemius.GemiusStreamImpl
import pl.draribex.foapp.domain.interactor.analytics.gemius.GetGemiusInfoUseCase

internal object GemiusStreamImplDefinition : Function2<Scope, ParametersHolder, GemiusStreamImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GemiusStreamImpl {
    return GemiusStreamImpl(scope.get<Context>(), scope.get<GetGemiusInfoUseCase>())
  }
}
