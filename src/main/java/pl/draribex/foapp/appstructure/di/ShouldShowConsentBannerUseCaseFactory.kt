/*
 * Koin definition that builds the consent-banner check on OneTrustRepo rather than on
 * AnalyticsRepo, unlike most analytics factories here.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.onetrust.ShouldShowConsentBannerUseCase
import pl.draribex.foapp.domain.repo.analytics.OneTrustRepo

/**
 * Resolution parameters are ignored.
 */
val ShouldShowConsentBannerUseCaseFactory: Scope.(ParametersHolder) -> ShouldShowConsentBannerUseCase = {
    ShouldShowConsentBannerUseCase(get<OneTrustRepo>())
}
