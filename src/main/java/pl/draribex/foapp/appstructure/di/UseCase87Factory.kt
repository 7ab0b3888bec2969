/*
 * Koin definition that passes the scope's AnalyticsRepo to the zzbpi constructor.
 */
package pl.draribex.foapp.appstructure.di

import com.google.android.gms.internal.ads.zzbpi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Because the result is typed as Any, whoever resolves it cannot see the built object's own type.
 */
val UseCase87Factory: Scope.(ParametersHolder) -> Any = {
    zzbpi(get<AnalyticsRepo>())
}
