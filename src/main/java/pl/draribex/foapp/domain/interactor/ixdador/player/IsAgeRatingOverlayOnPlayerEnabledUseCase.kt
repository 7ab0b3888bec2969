package pl.draribex.foapp.domain.interactor.ixdador.player

import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Has no members, so only the repo dependency is fixed here.
 */
class IsAgeRatingOverlayOnPlayerEnabledUseCase(private val repo: IxdaDorRepo){ }
