package pl.draribex.foapp.appstructure.di

import com.google.android.gms.internal.ads.zzcil
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Builds zzcil with the scope's IxdaDorRepo as its only argument; parameters are ignored.
 */
object ZzcilFactory : Function2<Scope, ParametersHolder, zzcil> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): zzcil {
        return zzcil(
            scope.get<IxdaDorRepo>()
        )
    }
}
