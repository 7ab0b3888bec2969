/*
 * Refreshes categories through a Completable, streams them filtered by label, or returns a
 * nullable list synchronously.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Category

interface CategoryRepo {

    fun updateCategories(): Completable

    fun getCategoriesByLabel(
        label: String
    ): Observable<List<Category>>

    fun getCategories():List<Category>?
}
