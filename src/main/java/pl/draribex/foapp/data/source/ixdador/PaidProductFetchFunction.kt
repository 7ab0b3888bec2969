/*
 * Turns a needs-fetch flag into a Completable: true requests available products from the repo's
 * remote service and pushes the fetched id list into its paidProductIdsSubject, while false
 * completes at once.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.functions.Function

import timber.log.Timber

class PaidProductFetchFunction(private val impl: PaidProductRepoImpl) : Function<Boolean, Completable> {
    override fun apply(isFetchNeeded: Boolean): Completable {
        Timber.d("fetchPaidProducts() is fetch needed $isFetchNeeded")
        if (isFetchNeeded) {
            return impl.ixdaDorRemoteService.getAvailableProducts()
                .flatMapCompletable {
                    impl.paidProductIdsSubject.onNext(it)
                    Timber.d("fetchPaidProducts() fetched: ${it.size}")
                    Completable.complete()
                }
        } else {
            return Completable.complete()
        }
    }
}
