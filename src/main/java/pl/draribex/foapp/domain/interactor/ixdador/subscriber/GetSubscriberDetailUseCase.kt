/*
 * Returns the subscriber detail straight from the repository, synchronously and with no reactive
 * wrapper.
 */
package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetSubscriberDetailUseCase(
    private val repo: IxdaDorRepo
) {
    operator fun invoke(): SubscriberDetail = repo.getSubscriberDetail()
}
