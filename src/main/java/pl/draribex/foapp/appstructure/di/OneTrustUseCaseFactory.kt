/*
 * Koin factory that passes the unqualified OneTrustRepo from the scope to zzddh and returns the
 * result typed only as Any; parameters are ignored.
 */
package pl.draribex.foapp.appstructure.di

import com.google.android.gms.internal.ads.zzddh
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.analytics.OneTrustRepo

@Suppress("ClassName")
internal object OneTrustUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        zzddh(scope.get(OneTrustRepo::class, null, null)) as Any
}
