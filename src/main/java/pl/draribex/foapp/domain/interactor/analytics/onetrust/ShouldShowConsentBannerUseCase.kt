package pl.draribex.foapp.domain.interactor.analytics.onetrust

import pl.draribex.foapp.domain.repo.analytics.OneTrustRepo

class ShouldShowConsentBannerUseCase(private val repo: OneTrustRepo) {
    /**
     * Whether the consent banner must be shown now.
     */
    operator fun invoke(): Boolean = repo.shouldShowBanner()
}
