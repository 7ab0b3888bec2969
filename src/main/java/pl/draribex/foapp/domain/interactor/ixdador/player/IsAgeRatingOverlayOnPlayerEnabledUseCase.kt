package pl.draribex.foapp.domain.interactor.ixdador.player

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class IsAgeRatingOverlayOnPlayerEnabledUseCase(private val repo: IxdaDorRepo) {
    /**
     * Whether the player shows the age rating over the video; false without api info.
     */
    operator fun invoke(): Boolean = repo.getApiInfo()?.ageRatingOverlayOnPlayerEnabled ?: false
}
