/*
 * Sealed set of catalog-screen requests. The base constructor receives catalogId, which the two
 * category kinds fill with their categoryId and the others leave null. VodCatalog and LiveCatalog
 * also expose that id as category through Categorized.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

/**
 * What the catalog screen shows: the sections of a label, and a grid of a category or a section.
 * catalogId narrows the label's sections to those of the chosen category.
 */
sealed class CatalogParams(open val label: String, open val catalogId: Int?) {

    /**
     * A section grid has no category, so catalogId is null. The section is found by sectionId and
     * titled with screenTitle.
     */
    data class SectionCatalog(override val label: String, val sectionId: Int, val screenTitle: String) :
        CatalogParams(label, null)

    data class VodCatalog(override val label: String, val categoryId: Int) :
        CatalogParams(label, categoryId), Categorized {
        override val category: Int get() = categoryId
    }

    data class LiveCatalog(override val label: String, val categoryId: Int) :
        CatalogParams(label, categoryId), Categorized {
        override val category: Int get() = categoryId
    }

    /**
     * Nothing is chosen yet, so catalogId is null and only the label is known.
     */
    data class CategoryNotSelected(override val label: String) : CatalogParams(label, null)
}
