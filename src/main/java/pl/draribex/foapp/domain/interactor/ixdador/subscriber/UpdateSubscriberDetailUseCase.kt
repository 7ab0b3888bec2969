/*
 * Delegates to the repository's updateSubscriberDetail and returns its Single of the resulting
 * subscriber detail, taking no input of its own.
 */
package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import io.reactivex.Single
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class UpdateSubscriberDetailUseCase(
        private val repo: IxdaDorRepo
) {
    operator fun invoke(): Single<SubscriberDetail> {
        return repo.updateSubscriberDetail()
    }
}
