package pl.draribex.foapp.domain.interactor.ixdador.apiinfo

import javax.inject.Inject
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetApiInfoUseCase @Inject constructor(private val repo: IxdaDorRepo) {

  /**
   * Throws instead of returning null, so callers need apiInfo to be loaded first.
   */
  operator fun invoke() =
    repo.getApiInfo()
      ?: throw NullPointerException("repo.apiInfo == null. Did you forget to call startLoadingApiInfo?")

  /**
   * The API info as the repository holds it; null until it is loaded.
   */
  fun getApiInfo(): ApiInfo? = repo.getApiInfo()
}
