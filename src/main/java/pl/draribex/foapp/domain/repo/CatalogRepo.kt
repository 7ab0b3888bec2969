/*
 * Loads the sections for a label as a Single; the catalog id may be null.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section

interface CatalogRepo {

    fun getSectionsByLabelAndCatalogId(
        label: String,
        catalogId: Int?
    ): Single<List<Section>>
}
