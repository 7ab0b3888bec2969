package pl.draribex.foapp.domain.interactor.ixdador.onboarding

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetMinAgeAllowedUseCase(val repo: IxdaDorRepo) {
    /**
     * The youngest age in years a user may register with; 0 without api info.
     */
    operator fun invoke(): Int = repo.getApiInfo()?.minAgeAllowed ?: 0
}
