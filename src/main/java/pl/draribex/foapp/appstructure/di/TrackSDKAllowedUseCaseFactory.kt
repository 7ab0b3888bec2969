/*
 * Koin factory that creates a new TrackSDKAllowedUseCase on each call, wired to the unqualified
 * OneTrustRepo taken from the given scope; the parameters holder is not read.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.onetrust.TrackSDKAllowedUseCase
import pl.draribex.foapp.domain.repo.analytics.OneTrustRepo

@Suppress("ClassName")
internal object TrackSDKAllowedUseCaseFactory : Function2<Scope, ParametersHolder, TrackSDKAllowedUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackSDKAllowedUseCase =
        TrackSDKAllowedUseCase(
            scope.get(OneTrustRepo::class, null, null)
        )
}
