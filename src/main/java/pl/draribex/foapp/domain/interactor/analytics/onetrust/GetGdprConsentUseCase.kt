package pl.draribex.foapp.domain.interactor.analytics.onetrust

import pl.draribex.foapp.domain.repo.analytics.OneTrustRepo

class GetGdprConsentUseCase(val repo: OneTrustRepo) {
    /**
     * The consent string that ad requests carry.
     */
    operator fun invoke(): String = repo.getGdprConsent()
}
