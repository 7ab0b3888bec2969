/*
 * Koin definition that passes the scope's NotificationRepo to the zzbn constructor.
 */
package pl.draribex.foapp.appstructure.di

import com.google.android.gms.ads.internal.util.zzbn
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.NotificationRepo

/**
 * The declared result type is Any, so callers must cast before using type-specific members.
 */
val UseCase79Factory: Scope.(ParametersHolder) -> Any = {
    zzbn(get<NotificationRepo>())
}
