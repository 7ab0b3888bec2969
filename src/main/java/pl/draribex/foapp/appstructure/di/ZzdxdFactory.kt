/*
 * Constructs a zzdxd for Koin, handing it the BookmarkRepo resolved from the scope.
 */
package pl.draribex.foapp.appstructure.di

import com.google.android.gms.internal.ads.zzdxd
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.BookmarkRepo

object ZzdxdFactory : Function2<Scope, ParametersHolder, zzdxd> {
    override fun invoke(scope: Scope, holder: ParametersHolder): zzdxd {
        // This call throws if BookmarkRepo has no definition.
        return zzdxd(
            scope.get<BookmarkRepo>()
        )
    }
}
