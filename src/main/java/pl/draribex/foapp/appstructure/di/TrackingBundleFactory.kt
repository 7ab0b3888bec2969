/*
 * Creates a zzud for Koin from three tracking use cases resolved out of the calling scope.
 */
package pl.draribex.foapp.appstructure.di

import com.google.android.gms.internal.ads.zzud
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.TrackRatingActiveUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.TrackSubscriberDetailUseCase

object TrackingBundleFactory : Function2<Scope, ParametersHolder, zzud> {
    override fun invoke(scope: Scope, params: ParametersHolder): zzud {
        // Arguments are resolved left to right. TrackRatingActiveUseCase, which
        // TrackRatingActiveFactory can supply, comes first, then the sign-in status use case, then
        // the subscriber detail use case. params is never read.
        return zzud(
            scope.get(TrackRatingActiveUseCase::class),
            scope.get(TrackSignInStatusUseCase::class),
            scope.get(TrackSubscriberDetailUseCase::class)
        )
    }
}
