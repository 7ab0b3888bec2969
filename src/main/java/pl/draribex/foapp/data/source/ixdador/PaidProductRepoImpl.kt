package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.locks.ReentrantReadWriteLock

import pl.draribex.foapp.data.source.ixdador.helper.HeaderHelper
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.PaidProductRepo

class PaidProductRepoImpl(
    val ixdaDorRemoteService: IxdaDorRemoteService,
) : PaidProductRepo {

    /**
     * A BehaviorSubject replays the latest list, so new subscribers get the current ids at once.
     */
    val paidProductIdsSubject = BehaviorSubject.create<List<Int>>()

    private val headerHelper : HeaderHelper by lazy {
        HeaderHelper
    }

    private var lastCheckApiModifiedAt = ""

    init {
        // start with an empty list of paid products
        paidProductIdsSubject.onNext(emptyList())
    }

    /**
     * Fetches the ids of the products the subscriber has paid for into the subject.
     */
    override fun reloadPaidProducts(): Completable = PaidProductFetchFunction(this).apply(true)


    private val LOCK = ReentrantReadWriteLock()
}
