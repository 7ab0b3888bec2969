/*
 * Models a section as an IxdaDorItem that holds nested items, together with layout and content
 * types, a deeplink, an optional banner ad config, paging metadata and default sort settings.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.container

import org.threeten.bp.ZonedDateTime

import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.pagging.PageMetadata
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

/**
 * Open rather than a data class, so it can be subclassed and gets no generated equals, hashCode,
 * toString or copy.
 */
open class Section(
        override val id: Int,
        override val title: String,
        since: ZonedDateTime,
        till: ZonedDateTime,
        val items: List<IxdaDorItem>,
        val layoutType: Int,
        val urlApp: Deeplink,
        val contentType: Int,
        val autoplay: Boolean,
        val adConfig: BannerAdConfig?,
        val isCatalog: Boolean,
        val meta: PageMetadata,
        val defaultSortField: String,
        val defaultSortOrder: String,
        val viewAllLabel: String
) : IxdaDorItem {

    /**
     * Subclasses report SECTION unless they override this property.
     */
    override val type: IxdaDorItem.Type =
            IxdaDorItem.Type.SECTION
}
