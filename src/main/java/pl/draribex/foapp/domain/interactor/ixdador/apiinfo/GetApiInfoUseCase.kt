package pl.draribex.foapp.domain.interactor.ixdador.apiinfo

import javax.inject.Inject

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetApiInfoUseCase @Inject constructor(private val repo: IxdaDorRepo) {

  /**
   * Throws instead of returning null, so callers need apiInfo to be loaded first.
   */
  operator fun invoke() =
    repo.apiInfo
      ?: throw NullPointerException("repo.apiInfo == null. Did you forget to call startLoadingApiInfo?")
}
