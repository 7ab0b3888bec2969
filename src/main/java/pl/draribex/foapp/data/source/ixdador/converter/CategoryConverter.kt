/*
 * Both overloads build the same eight-field Category from a main category pojo or a subcategory
 * pojo. They differ only in the id: a main category's id may be null and becomes 0, while a
 * subcategory's id is passed as it is. The list helper maps subcategories one at a time.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.service.pojo.category.MainCategoryPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.category.SubCategoryPojo
import pl.draribex.foapp.domain.model.Category

/**
 * Main categories and the subcategories of a label share the domain Category; missing ids become
 * 0 and missing texts "".
 */
object CategoryConverter : Converter<Nothing, MainCategoryPojo, Category> {

    override fun pojoToDomain(pojoModel: MainCategoryPojo): Category = pojoModel.run {
        Category(id ?: 0, name.orEmpty(), label.orEmpty(), type.orEmpty(), key.orEmpty(), slug.orEmpty(),
            defaultSortField.orEmpty(), defaultSortOrder.orEmpty())
    }

    fun pojoToDomain(pojoModel: SubCategoryPojo): Category = pojoModel.run {
        Category(id, name.orEmpty(), label.orEmpty(), type.orEmpty(), key.orEmpty(), slug.orEmpty(),
            defaultSortField.orEmpty(), defaultSortOrder.orEmpty())
    }

    @JvmName("subCategoryListToDomainList")
    fun pojoListToDomainList(pojoModel: List<SubCategoryPojo>): List<Category> = pojoModel.map(::pojoToDomain)
}
