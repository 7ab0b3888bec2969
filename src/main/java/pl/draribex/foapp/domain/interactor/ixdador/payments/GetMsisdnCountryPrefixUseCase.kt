package pl.draribex.foapp.domain.interactor.ixdador.payments

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetMsisdnCountryPrefixUseCase(val repo: IxdaDorRepo) {
    /**
     * The country prefix of phone numbers; null without api info.
     */
    operator fun invoke(): String? = repo.getApiInfo()?.msisdnCountryPrefix
}
