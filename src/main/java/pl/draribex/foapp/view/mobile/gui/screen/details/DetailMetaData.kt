/*
 * Groups an item's titles, timing, rating, dictionaries and related links into one data class
 * whose constructor parameters all have defaults, so callers can set any subset by name and derive
 * variants with copy.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.gui.model.DictionariesUi
import pl.draribex.foapp.view.mobile.gui.model.RelatedLinkUi

data class DetailMetaData(
    val productId: Int = -123,
    @JvmField val productTitle: String? = null,
    @JvmField val parentTitle: String? = null,
    val availableDays: String? = null,
    @JvmField val programmeStartEndTime: String = "",
    @JvmField val shareUrl: String? = null,
    @JvmField val productYear: Int? = null,
    @JvmField val productRating: Int? = null,
    @JvmField val lead: String? = null,
    @JvmField val description: String? = null,
    var hasRating: Boolean = false,
    var scoreCounter: Long? = null,
    var scoreDenominator: Long = 0,
    @JvmField val dictionariesUi: DictionariesUi = DictionariesUi(),
    val showSeasonNumber:Boolean = false,
    val showEpisodeNumber:Boolean = false,
    val seasonNumber: Int? = null,
    val type : IxdaDorItem.Type = IxdaDorItem.Type.NOT_KNOWN,
    val isEvent: Boolean = false,
    @JvmField val relatedLinks : List<RelatedLinkUi> = listOf(),
    val isSoon: Boolean = false
)
