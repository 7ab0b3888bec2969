package pl.draribex.foapp.appstructure.di

import com.google.android.gms.internal.ads.zzcda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Koin definition for zzcda, resolving IxdaDorRepo from the scope; the params holder is ignored.
 */
object ZzcdaFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return zzcda(scope.get<IxdaDorRepo>(clazz = IxdaDorRepo::class, qualifier = null, parameters = null)
        )
    }
}
