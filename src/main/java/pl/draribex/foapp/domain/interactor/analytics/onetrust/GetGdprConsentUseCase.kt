package pl.draribex.foapp.domain.interactor.analytics.onetrust

import pl.draribex.foapp.domain.repo.analytics.OneTrustRepo

/**
 * Declares only the OneTrustRepo dependency; this class defines no operation.
 */
class GetGdprConsentUseCase(private val repo: OneTrustRepo)
