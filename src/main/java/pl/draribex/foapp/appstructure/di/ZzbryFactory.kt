/*
 * Builds a zzbry with the scope's AppConfigRepo as its only argument. Parameters are ignored.
 */
package pl.draribex.foapp.appstructure.di

import com.google.android.gms.internal.ads.zzbry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.AppConfigRepo

object ZzbryFactory : Function2<Scope, ParametersHolder, zzbry> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): zzbry {
        // Throws if AppConfigRepo is unregistered.
        return zzbry(
            scope.get<AppConfigRepo>()
        )
    }
}
