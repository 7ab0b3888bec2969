package pl.draribex.foapp.appstructure.di

import com.google.android.gms.internal.ads.zzbfp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Koin definition for zzbfp, resolving IxdaDorRepo from the scope; the params holder is ignored.
 */
object ZzbfpFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return zzbfp(scope.get<IxdaDorRepo>(clazz = IxdaDorRepo::class, qualifier = null, parameters = null)
        )
    }
}
