/*
 * Models a banner entry for a recycler list as a MediaItemUi with extra fields such as a deeplink,
 * badge and HD image, and gives the list one shared DiffUtil callback through itemCallback.
 */
package pl.draribex.foapp.view.mobile.gui.model.item

import androidx.recyclerview.widget.DiffUtil

import org.threeten.bp.ZonedDateTime

import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel

data class BannerItemUi(
    override val id: Int,
    override val type: IxdaDorItem.Type,
    override val title: String,
    val leadDescription: String,
    val since: ZonedDateTime,
    val till: ZonedDateTime,
    @JvmField val wideImage: String,
    val posterImage: String,
    override val squareImage: String,
    override val badge: ProductBadgeUiModel?,
    val urlApp: Deeplink,
    override val autoplay: Boolean,
    override val wideHdImage: String
) : MediaItemUi(
    id,
    type,
    title,
    leadDescription,
    since,
    till,
    wideImage,
    posterImage,
    squareImage,
    autoplay
) {

    companion object {

        /**
         * The callback lives in the companion object, so every BannerItemUi hands the list the
         * same callback object.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BannerItemUi>() {
            // Data-class equality compares every primary-constructor property, so any changed
            // field counts as changed content.
            override fun areContentsTheSame(oldItem: BannerItemUi, newItem: BannerItemUi): Boolean =
                oldItem == newItem

            // An equal id with different content makes DiffUtil update that one row instead of
            // removing and inserting it.
            override fun areItemsTheSame(oldItem: BannerItemUi, newItem: BannerItemUi): Boolean =
                oldItem.id == newItem.id
        }
    }

    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK
}
