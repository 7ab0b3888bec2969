package pl.draribex.foapp.appstructure.di

import android.content.Context
import java.net.CookieStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.auth.dao.TokenDao
import pl.draribex.foapp.data.source.ixdador.IxdaDorRepoImpl
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.data.source.ixdador.db.dao.BadgeInfoDao
import pl.draribex.foapp.data.source.ixdador.db.dao.ServerTimeDao
import pl.draribex.foapp.data.source.ixdador.db.dao.TenantDao
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.exception.ExternalLogoutExceptionHandler
import pl.draribex.foapp.domain.repo.BookmarkRepo
import pl.draribex.foapp.domain.repo.LanguageRepo
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.PaidProductRepo
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo
import pl.draribex.foapp.domain.repo.analytics.IpressoLocalSource

/**
 * Builds the IxdaDor repository from sixteen dependencies, each looked up with no qualifier and
 * no parameters. If any type has no default binding in the scope, Koin's get throws and
 * construction fails. The arguments are positional, so their order must match the
 * IxdaDorRepoImpl constructor. It also depends on ProfileRepo, BookmarkRepo and other repos, so
 * those need bindings that can be resolved from this scope.
 */
object IxdaDorRepoDefinition : Function2<Scope, ParametersHolder, IxdaDorRepoImpl> {
	override fun invoke(scope: Scope, holder: ParametersHolder) : IxdaDorRepoImpl {
		// Each cast only narrows Koin's untyped result to the requested class.
		return IxdaDorRepoImpl((scope.get(Context::class, null, null) as Context), (scope.get(TokenDao::class, null, null) as TokenDao), (scope.get(TenantDao::class, null, null) as TenantDao), (scope.get(BadgeInfoDao::class, null, null) as BadgeInfoDao), (scope.get(PaidProductRepo::class, null, null) as PaidProductRepo), (scope.get(LanguageRepo::class, null, null) as LanguageRepo), (scope.get(MainMenuRepo::class, null, null) as MainMenuRepo), (scope.get(IxdaDorDatabase::class, null, null) as IxdaDorDatabase), (scope.get(IxdaDorRemoteService::class, null, null) as IxdaDorRemoteService), (scope.get(ServerTimeDao::class, null, null) as ServerTimeDao), (scope.get(AnalyticsRepo::class, null, null) as AnalyticsRepo), (scope.get(ProfileRepo::class, null, null) as ProfileRepo), (scope.get(BookmarkRepo::class, null, null) as BookmarkRepo), (scope.get(CookieStore::class, null, null) as CookieStore), (scope.get(ExternalLogoutExceptionHandler::class, null, null) as ExternalLogoutExceptionHandler), (scope.get(IpressoLocalSource::class, null, null) as IpressoLocalSource))
	}
}
