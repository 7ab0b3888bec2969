package pl.draribex.foapp.domain.interactor.ixdador.categories

import io.reactivex.Single
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.repo.CategoryRepo

/**
 * Use case built on the category repository alone, with no other collaborators.
 */
class GetSubCategoriesByLabelUseCase(
    private val categoryRepo: CategoryRepo
) {
    /**
     * The categories listed under the label as they stand now.
     */
    operator fun invoke(label: String): Single<List<Category>> =
        categoryRepo.getCategoriesByLabel(label).firstOrError()
}
