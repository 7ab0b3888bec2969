/*
 * Creates MainMenuRepoImpl from four scope lookups: Context, the remote service, ProfileRepo and
 * StyleRepo.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.mainmenu.MainMenuRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.StyleRepo

internal object MainMenuRepoImplDefinition : Function2<Scope, ParametersHolder, MainMenuRepoImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): MainMenuRepoImpl {
    // The lookups run in argument order; the first unbound type throws and the later ones are
    // never resolved.
    return MainMenuRepoImpl(scope.get<Context>(), scope.get<IxdaDorRemoteService>(), scope.get<ProfileRepo>(), scope.get<StyleRepo>())
  }
}
