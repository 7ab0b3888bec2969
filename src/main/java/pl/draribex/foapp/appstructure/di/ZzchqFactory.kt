/*
 * Koin definition that constructs zzchq from the scope's TrackSubscriberDetailUseCase and returns
 * it typed as Any. The params argument is ignored.
 */
package pl.draribex.foapp.appstructure.di

import com.google.android.gms.internal.ads.zzchq
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.TrackSubscriberDetailUseCase

object ZzchqFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Because the declared return type is Any, callers must cast the result before using it as
        // zzchq.
        return zzchq(scope.get<TrackSubscriberDetailUseCase>(clazz = TrackSubscriberDetailUseCase::class, qualifier = null, parameters = null)
        )
    }
}
