/*
 * Picks the sort order for a category from its default field and order, falling back to TitleAsc.
 */
package pl.draribex.foapp.domain.interactor.ixdador.categories

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleJust
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.SortOrder
import pl.draribex.foapp.domain.repo.CategoryRepo

class GetCategorySortOrderUseCase(
    private val categoryRepo: CategoryRepo
) {
    operator fun invoke(categoryId: Int): Single<SortOrder> {
        // A null category list or no matching id leaves category null.
        val category: Category? = categoryRepo.getCategories()?.find { it.id == categoryId }

        val sortOrderFromCategory = category?.let { category ->
            SortOrder.fromFieldAndOrder(category.defaultSortField, category.defaultSortOrder)
        }

        val sortOrder = sortOrderFromCategory ?: SortOrder.TitleAsc

        // The lookup already ran when invoke was called, not on subscription; SingleJust only
        // emits the computed value.
        return SingleJust(sortOrder)
    }
}
