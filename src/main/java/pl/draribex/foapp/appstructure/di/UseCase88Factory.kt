/*
 * Koin definition that passes the scope's AnalyticsRepo to the zzeg constructor.
 */
package pl.draribex.foapp.appstructure.di

import com.google.android.gms.internal.ads.zzeg
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Because the result is typed as Any, whoever resolves it cannot see the built object's own type.
 */
val UseCase88Factory: Scope.(ParametersHolder) -> Any = {
    zzeg(get<AnalyticsRepo>())
}
