/*
 * Holds a category repository and declares nothing further.
 */
package pl.draribex.foapp.domain.interactor.ixdador.categories

import pl.draribex.foapp.domain.repo.CategoryRepo

class GetSubCategoriesByIdUseCase(
    private val repo: CategoryRepo
)
