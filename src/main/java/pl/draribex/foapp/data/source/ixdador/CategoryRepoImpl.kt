/*
 * Serves categories from the remote service and converts the responses into domain Category lists.
 * Label lookups go to the service on every call. The full list is cached in a BehaviorSubject that
 * updateCategories fills, and getCategories loads it synchronously on first use, then returns the
 * cached value.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.internal.operators.completable.CompletableFromObservable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.CategoryConverter
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.repo.CategoryRepo

class CategoryRepoImpl(
    private val ixdaDorRemoteService: IxdaDorRemoteService
) : CategoryRepo {

    private val categoriesSubject: BehaviorSubject<List<Category>> = BehaviorSubject.create()


    override fun getCategories(): List<Category>? {
        if(categoriesSubject.value == null)
            // This blocks the caller until the fetch finishes, and blockingAwait rethrows a
            // failure as an exception.
            updateCategories().blockingAwait()
        return categoriesSubject.value
    }

    override fun getCategoriesByLabel(containerLabel: String): Observable<List<Category>> {
        return ixdaDorRemoteService.getCategoriesByLabel(containerLabel)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map(CategoryConverter::pojoListToDomainList)
    }

    override fun updateCategories(): Completable {
        return CompletableFromObservable(
            ixdaDorRemoteService.getAllCategories()
                .subscribeOn(Schedulers.io())
                .mapNetworkExceptions()
                .map(CategoryConverter::pojoListToDomainList)
                .doOnNext {
                    // Each emitted list replaces the cached one, so later getCategories calls
                    // return it without a new request.
                    categoriesSubject.onNext(it)
                }
        )
    }

}
