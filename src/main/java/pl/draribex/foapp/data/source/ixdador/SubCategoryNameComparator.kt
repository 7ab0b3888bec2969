/*
 * Orders SubCategoryPojo items by name with compareValues, which places null names before all
 * others.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.data.source.ixdador.service.pojo.category.SubCategoryPojo

class SubCategoryNameComparator<T> : Comparator<SubCategoryPojo> {
    override fun compare(a: SubCategoryPojo, b: SubCategoryPojo): Int = compareValues(a.name, b.name)
}
