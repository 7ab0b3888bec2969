package pl.draribex.foapp.domain.interactor.ixdador.agreement

import javax.inject.Inject
import pl.draribex.foapp.domain.model.agreement.AgreementsGroupType

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetAgreementsUseCase @Inject constructor(val repo: IxdaDorRepo) {

  /**
   * Returns the repository's agreements of the group as they stand.
   */
  operator fun invoke(type: AgreementsGroupType) =
    repo.getAgreements(type)
}
