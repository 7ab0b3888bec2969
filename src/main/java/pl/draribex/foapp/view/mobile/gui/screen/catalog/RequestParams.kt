/*
 * Pairs catalog parameters with a sort order as one value. Because it is a data class, two
 * instances with equal parts compare equal.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import pl.draribex.foapp.domain.model.SortOrder

internal data class RequestParams(
    val catalogParams: CatalogParams,
    val sortOrder: SortOrder
)
