package pl.draribex.foapp.domain.interactor.ixdador.agreement

import javax.inject.Inject

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetAgreementsUseCase @Inject constructor(private val repo: IxdaDorRepo) {

  /**
   * Returns the repository's agreements as they stand.
   */
  operator fun invoke() =
    repo.agreements
}
