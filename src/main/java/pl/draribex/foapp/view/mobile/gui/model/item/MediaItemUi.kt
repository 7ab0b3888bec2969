/*
 * Shared base for media list rows that keeps id, type, title, square image and autoplay flag as
 * SectionItemUi properties and leaves the nullable badge for each subclass to provide.
 */
package pl.draribex.foapp.view.mobile.gui.model.item

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel

abstract class MediaItemUi(
    override val id: Int,
    override val type: IxdaDorItem.Type,
    override val title: String,
    leadDescription: String,
    since: ZonedDateTime,
    till: ZonedDateTime,
    wideImage: String,
    posterImage: String,
    override val squareImage: String,
    override val autoplay: Boolean,
) : SectionItemUi {
    abstract val badge: ProductBadgeUiModel?
}
