/*
 * Koin definition that builds ProfileRepoImpl from CurrentProfileDao, the IxdaDor database and the
 * remote service, each resolved from the scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.ProfileRepoImpl
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.data.source.ixdador.db.dao.CurrentProfileDao
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService

object ProfileRepoDefinition : Function2<Scope, ParametersHolder, ProfileRepoImpl> {
	override fun invoke(scope: Scope, holder: ParametersHolder) : ProfileRepoImpl {
		// The arguments are positional in the order CurrentProfileDao, IxdaDorDatabase,
		// IxdaDorRemoteService. BookmarkRepoDefinition takes the same database and service types
		// from the scope.
		return ProfileRepoImpl((scope.get(CurrentProfileDao::class, null, null) as CurrentProfileDao), (scope.get(IxdaDorDatabase::class, null, null) as IxdaDorDatabase), (scope.get(IxdaDorRemoteService::class, null, null) as IxdaDorRemoteService))
	}
}
