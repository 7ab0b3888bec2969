package pl.draribex.foapp.appstructure.di

import com.google.android.gms.internal.ads.zzdjx

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Constructs zzdjx from IxdaDorRepo; injection parameters are ignored, so callers cannot vary
 * it.
 */
object ZzdjxFactory : Function2<Scope, ParametersHolder, zzdjx> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): zzdjx = zzdjx(scope.get<IxdaDorRepo>())
}
