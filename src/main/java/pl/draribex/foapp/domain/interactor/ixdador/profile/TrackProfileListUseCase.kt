package pl.draribex.foapp.domain.interactor.ixdador.profile

import pl.draribex.foapp.domain.repo.ProfileRepo

/**
 * Only keeps the profile repo; no list tracking happens in this class.
 */
class TrackProfileListUseCase(
   val profileRepo: ProfileRepo
) {
}
