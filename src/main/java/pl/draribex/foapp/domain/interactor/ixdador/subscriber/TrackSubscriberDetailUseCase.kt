package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class TrackSubscriberDetailUseCase(
        val repo: IxdaDorRepo
) {
    /**
     * Emits the subscriber detail, again each time it changes.
     */
    operator fun invoke(): Observable<SubscriberDetail> = repo.trackSubscriberDetail()
}
