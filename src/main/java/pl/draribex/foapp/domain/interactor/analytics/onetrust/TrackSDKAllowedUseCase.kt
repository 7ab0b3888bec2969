package pl.draribex.foapp.domain.interactor.analytics.onetrust

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.analytics.onetrust.OneTrustSdkId
import pl.draribex.foapp.domain.repo.analytics.OneTrustRepo

class TrackSDKAllowedUseCase(private val repo: OneTrustRepo) {
    /**
     * Emits whether the user consents to the SDK, again on each consent change.
     */
    operator fun invoke(sdkId: OneTrustSdkId): Observable<Boolean> = repo.trackIsSkdIdAllowed(sdkId)
}
