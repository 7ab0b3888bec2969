/*
 * Builds a SettingsRepoImpl for Koin. It takes the Android application and two tracking use cases
 * from the given scope and passes them to the repository's constructor.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.settings.SettingsRepoImpl
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.TrackSubscriberDetailUseCase

object SettingsRepoFactory : Function2<Scope, ParametersHolder, SettingsRepoImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsRepoImpl {
        // The parameters holder is unused. All three arguments must already be registered in the
        // scope, or resolution fails when this runs.
        return SettingsRepoImpl(
            scope.androidApplication(),
            scope.get<TrackSignInStatusUseCase>(),
            scope.get<TrackSubscriberDetailUseCase>()
        )
    }
}
