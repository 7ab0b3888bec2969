/*
 * Bundles optional detail metadata and a product badge; both default to null, so callers may omit
 * either.
 */
package pl.draribex.foapp.view.mobile.gui.model.details

import pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailMetaData

data class AvailabilityHeaderConfig(
    val detailMetaData: DetailMetaData? = null,
    val badge: ProductBadgeUiModel? = null
)
