/*
 * Exposes the category repository's update as a Completable; the repository is a public property.
 */
package pl.draribex.foapp.domain.interactor.ixdador.categories

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.CategoryRepo

class UpdateCategoriesUseCase(
    val categoryRepo: CategoryRepo
) {
    /**
     * Reloads the categories into the repository.
     */
    operator fun invoke(): Completable = categoryRepo.updateCategories()
}
