/*
 * Turns domain Clip objects into ClipUi rows for lists and supplies the DiffUtil callback that
 * compares those rows. For each clip, from copies the fields across and uses the lead text unless
 * it is blank, in which case it uses the description. It takes the start of the "NORMAL" display
 * schedule when there is one and builds a badge through BadgeUtils. Every row it creates has
 * autoplay set to false.
 */
package pl.draribex.foapp.view.mobile.gui.model

import androidx.recyclerview.widget.DiffUtil
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.utils.getScheduleByType
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.util.BadgeUtils

data class ClipUi(
    override val id: Int,
    override val title: String,
    val leadDescription: String,
    val wideImage: String,
    val posterImage: String,
    override val squareImage: String,
    val since: ZonedDateTime,
    val till: ZonedDateTime,
    val productionYear: Int,
    val displayScheduleSince: ZonedDateTime?,
    override val type: IxdaDorItem.Type,
    override val autoplay: Boolean,
    override val wideHdImage: String,
    val badge: ProductBadgeUiModel?
) : RenderableListItem, SectionItemUi {

    /**
     * Every ClipUi returns the one shared DIFFER instance.
     */
    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem> get() = DIFFER

    companion object {

        val DIFFER = object : DiffUtil.ItemCallback<ClipUi>() {
            override fun areItemsTheSame(oldItem: ClipUi, newItem: ClipUi): Boolean =
                oldItem.id == newItem.id

            // Data class equality checks every constructor field, badge and dates included, so any
            // change to one of them causes the row to be bound again.
            override fun areContentsTheSame(oldItem: ClipUi, newItem: ClipUi): Boolean =
                oldItem == newItem
        }

        /**
         * The result keeps the order and size of the input list, and an empty list gives an empty
         * list.
         */
        fun from(clips: List<Clip>): List<ClipUi> {
            return clips.map {
                val id = it.id
                val type = it.type
                val title = it.title
                // A lead such as "  " counts as blank and falls back to the description, even if
                // the description is blank as well.
                val leadDescription = it.lead.takeIf(String::isNotBlank) ?: it.description
                val wideImage = it.coverImageUri
                val posterImage = it.verticalCoverImageUri
                val squareImage = it.squareImageUri
                val since = it.since
                val till = it.till
                val productionYear = it.year
                // This is null when the lookup returns no schedule.
                val displayScheduleSince =
                    it.displaySchedules.getScheduleByType("NORMAL")?.since
                val wideHdImage = it.bigBgImageUri
                // A new BadgeUtils is created for each clip, and the badge may be null.
                val badge = BadgeUtils().createBadgeForProduct(it)

                ClipUi(
                    id = id,
                    title = title,
                    leadDescription = leadDescription,
                    wideImage = wideImage,
                    posterImage = posterImage,
                    squareImage = squareImage,
                    since = since,
                    till = till,
                    productionYear = productionYear,
                    displayScheduleSince = displayScheduleSince,
                    type = type,
                    autoplay = false,
                    wideHdImage = wideHdImage,
                    badge = badge
                )
            }
        }
    }
}
