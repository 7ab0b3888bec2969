package pl.draribex.foapp.view.mobile.gui.screen.details

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.gui.model.DictionariesUi
import pl.draribex.foapp.view.mobile.gui.model.RelatedLinkUi

/**
 * Screen state for the detail view; every field has a default, so an empty instance is valid.
 * productId defaults to -123 rather than null. hasRating, scoreCounter and scoreDenominator are
 * var, so they can change after construction unlike the rest.
 */
data class DetailMetaData(
    val productId: Int = -123,
    val productTitle: String? = null,
    val parentTitle: String? = null,
    val availableDays: String? = null,
    val programmeStartEndTime: String = "",
    val shareUrl: String? = null,
    val productYear: Int? = null,
    val productRating: Int? = null,
    val lead: String? = null,
    val description: String? = null,
    var hasRating: Boolean = false,
    var scoreCounter: Long? = null,
    var scoreDenominator: Long = 0,
    val dictionariesUi: DictionariesUi = DictionariesUi(),
    val showSeasonNumber:Boolean = false,
    val showEpisodeNumber:Boolean = false,
    val seasonNumber: Int? = null,
    val type : IxdaDorItem.Type = IxdaDorItem.Type.NOT_KNOWN,
    val isEvent: Boolean = false,
    val relatedLinks : List<RelatedLinkUi> = listOf(),
    val isSoon: Boolean = false
)
