package pl.draribex.foapp.domain.interactor.ixdador.about

import javax.inject.Inject

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetAboutUseCase @Inject constructor(private val repo: IxdaDorRepo) {

  /**
   * Loads the about text from the repository, with no null check or fallback here.
   */
  operator fun invoke() =
    repo.getAbout()
}
