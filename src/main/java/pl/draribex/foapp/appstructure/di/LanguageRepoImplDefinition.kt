/*
 * Creates LanguageRepoImpl around the LanguageDao found in the Koin scope; without a LanguageDao
 * binding the get call throws and no repo is built.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.LanguageRepoImpl
import pl.draribex.foapp.data.source.ixdador.db.dao.LanguageDao

internal object LanguageRepoImplDefinition : Function2<Scope, ParametersHolder, LanguageRepoImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): LanguageRepoImpl {
    return LanguageRepoImpl(scope.get<LanguageDao>())
  }
}
