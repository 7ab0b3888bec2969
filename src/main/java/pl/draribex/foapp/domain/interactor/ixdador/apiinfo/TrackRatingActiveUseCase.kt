package pl.draribex.foapp.domain.interactor.ixdador.apiinfo

import javax.inject.Inject

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class TrackRatingActiveUseCase @Inject constructor(private val repo: IxdaDorRepo) {

  /**
   * Throws when apiInfo, ratingInfo or enabled is null, not only apiInfo.
   */
  operator fun invoke(): Boolean {
    return repo.apiInfo?.ratingInfo?.enabled
      ?: throw NullPointerException("repo.apiInfo == null. Did you forget to call startLoadingApiInfo?")
  }

}
