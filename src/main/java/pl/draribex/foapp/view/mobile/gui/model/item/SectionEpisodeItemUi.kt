/*
 * Model of an episode card in section rows. The constructor passes the media fields shared by all
 * cards up to MediaItemUi and keeps the episode-only ones here. A few overrides map its own fields
 * onto the names that the base class and the list read. List diffing goes through DIFF_CALLBACK.
 */
package pl.draribex.foapp.view.mobile.gui.model.item

import androidx.recyclerview.widget.DiffUtil
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel

/**
 * An episode card of a section row (card_item_episode); playTime is the bookmarked position in
 * seconds, 0 when the episode was not started.
 */
data class SectionEpisodeItemUi(
    override val id: Int,
    override val type: IxdaDorItem.Type,
    override val title: String,
    val originalSerialTitle: String,
    val since: ZonedDateTime,
    val till: ZonedDateTime,
    val coverImageUri: String,
    val verticalCoverImageUri: String,
    val squareImageUri: String,
    val badgeUi: ProductBadgeUiModel?,
    val serialTitle: String,
    val seasonNumber: Int,
    val showEpisodeNumber: Boolean,
    val duration: Int,
    val episodeNumber: Int,
    val hasTouchPoint: Boolean,
    val bigBgImageUri: String,
    var playTime: Int
) : MediaItemUi(
    id,
    type,
    title,
    originalSerialTitle,
    since,
    till,
    coverImageUri,
    verticalCoverImageUri,
    squareImageUri,
    hasTouchPoint
) {
    /**
     * The wide image is the plain cover; the HD wide image below comes from a separate field.
     */
    val wideImage: String
        get() = coverImageUri

    /**
     * Exposes badgeUi under the base-class name; null means the card has no badge.
     */
    override val badge: ProductBadgeUiModel?
        get() = badgeUi

    /**
     * wideHdImage is bigBgImageUri, not the cover, so the two wide images can differ.
     */
    override val wideHdImage: String
        get() = bigBgImageUri

    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SectionEpisodeItemUi>() {
            // Identity is the id alone, so an episode that comes back with new fields counts as
            // changed, not as removed and re-inserted.
            override fun areItemsTheSame(oldItem: SectionEpisodeItemUi, newItem: SectionEpisodeItemUi): Boolean =
                oldItem.id == newItem.id

            // Data-class equality covers every constructor property, playTime included, so a new
            // bookmark position marks the card changed. Because playTime is a var, setting it on
            // an instance the list already holds also changes what this comparison sees.
            override fun areContentsTheSame(oldItem: SectionEpisodeItemUi, newItem: SectionEpisodeItemUi): Boolean =
                oldItem == newItem
        }
    }
}
