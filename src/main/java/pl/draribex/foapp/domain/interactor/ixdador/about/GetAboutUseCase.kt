package pl.draribex.foapp.domain.interactor.ixdador.about

import javax.inject.Inject

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetAboutUseCase @Inject constructor(private val repo: IxdaDorRepo) {

  /**
   * Returns whatever the repository currently holds, with no null check or fallback here.
   */
  operator fun invoke() =
    repo.about
}
