/*
 * Creates StyleRepoImpl over the StyleDao bound in the Koin scope; lookup is by type, so whichever
 * StyleDao the scope holds is passed.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.StyleRepoImpl
import pl.draribex.foapp.data.source.style.StyleDao

internal object StyleRepoImplDefinition : Function2<Scope, ParametersHolder, StyleRepoImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): StyleRepoImpl {
    return StyleRepoImpl(scope.get<StyleDao>())
  }
}
