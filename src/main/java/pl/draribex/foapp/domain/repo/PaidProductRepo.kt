/*
 * One reload action for paid products, finishing as a Completable.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable

interface PaidProductRepo {

    fun reloadPaidProducts(): Completable
}
