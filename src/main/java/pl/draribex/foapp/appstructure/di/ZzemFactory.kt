/*
 * Constructs a zzem from the scope's NotificationRepo. The parameters holder is not read.
 */
package pl.draribex.foapp.appstructure.di

import com.google.android.gms.internal.ads.zzem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.NotificationRepo

object ZzemFactory : Function2<Scope, ParametersHolder, zzem> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): zzem {
        // Resolution fails without a NotificationRepo definition.
        return zzem(
            scope.get<NotificationRepo>()
        )
    }
}
