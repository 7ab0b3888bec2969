package pl.draribex.foapp.appstructure.di

import com.google.android.gms.internal.ads.zzcal
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * The explicit type argument pins resolution to IxdaDorItemRepo instead of relying on inference.
 */
val IxdaDorItemRepoUseCaseFactory = { scope: Scope, _: ParametersHolder -> 
zzcal(scope.get<IxdaDorItemRepo>()) 
}
