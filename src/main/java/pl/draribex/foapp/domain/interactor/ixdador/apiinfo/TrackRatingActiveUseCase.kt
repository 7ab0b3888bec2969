package pl.draribex.foapp.domain.interactor.ixdador.apiinfo

import javax.inject.Inject

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class TrackRatingActiveUseCase @Inject constructor(private val repo: IxdaDorRepo) {

  /**
   * Whether rating is switched on; throws when apiInfo is null.
   */
  operator fun invoke(): Boolean {
    return repo.getApiInfo()?.ratingActive
      ?: throw NullPointerException("repo.apiInfo == null. Did you forget to call startLoadingApiInfo?")
  }

}
