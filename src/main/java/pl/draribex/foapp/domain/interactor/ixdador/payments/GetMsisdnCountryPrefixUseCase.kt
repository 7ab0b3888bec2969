package pl.draribex.foapp.domain.interactor.ixdador.payments

import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Has no members, so only the repo dependency is fixed here.
 */
class GetMsisdnCountryPrefixUseCase(private val repo: IxdaDorRepo){ }
