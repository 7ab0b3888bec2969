package pl.draribex.foapp.appstructure.di

import com.google.android.gms.internal.ads.zzis
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * The explicit type argument makes the scope supply a IxdaDorRepo binding specifically.
 */
val IxdaDorUseCaseFactory = { scope: Scope, _: ParametersHolder -> 
zzis(scope.get<IxdaDorRepo>()) 
}
