/*
 * Koin definition that builds BookmarkRepoImpl from five scope lookups: the IxdaDor database, the
 * remote service, the CookieStore, ProfileRepo and StyleRepo.
 */
package pl.draribex.foapp.appstructure.di

import java.net.CookieStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.BookmarkRepoImpl
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.StyleRepo

object BookmarkRepoDefinition : Function2<Scope, ParametersHolder, BookmarkRepoImpl> {
	override fun invoke(scope: Scope, holder: ParametersHolder) : BookmarkRepoImpl {
		// Each get has no qualifier or parameters. The arguments are positional, so their order
		// must match the BookmarkRepoImpl constructor. ProfileRepo and StyleRepo need bindings
		// that can be resolved from this scope.
		return BookmarkRepoImpl((scope.get(IxdaDorDatabase::class, null, null) as IxdaDorDatabase), (scope.get(IxdaDorRemoteService::class, null, null) as IxdaDorRemoteService), (scope.get(CookieStore::class, null, null) as CookieStore), (scope.get(ProfileRepo::class, null, null) as ProfileRepo), (scope.get(StyleRepo::class, null, null) as StyleRepo))
	}
}
