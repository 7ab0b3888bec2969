/*
 * Supplies Koin with a zzfdj built by its no-argument constructor, so it takes nothing from the
 * scope.
 */
package pl.draribex.foapp.appstructure.di

import com.google.android.gms.internal.ads.zzfdj
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ZzfdjFactory : Function2<Scope, ParametersHolder, zzfdj> {
    override fun invoke(scope: Scope, holder: ParametersHolder): zzfdj {
        return zzfdj()
    }
}
