package pl.draribex.foapp.appstructure.di

import com.google.android.gms.internal.ads.zzfot

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Constructs zzfot from IxdaDorRepo; injection parameters are ignored, so callers cannot vary
 * it.
 */
object ZzfotFactory : Function2<Scope, ParametersHolder, zzfot> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): zzfot = zzfot(scope.get<IxdaDorRepo>())
}
