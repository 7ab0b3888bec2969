/*
 * Describes an advert row on the details screen, bundling a banner ad configuration with its
 * context data into a section. Its base fields default to fixed values and an empty item list. It
 * exposes a shared diff callback and the advert-row RenderType, which set it apart from other
 * sections.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details.model.row

import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.model.ad.AdContextData
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi

/**
 * Only adConfig and adContextData must be given. With the defaults, the row has no title or
 * section items of its own, so equality rests mainly on the ad data.
 */
data class AdvertRowUi(
    val adConfig: BannerAdConfig,
    val adContextData: AdContextData,
    override val id: Int = -1,
    override val title: CharSequence = "",
    override val type: Int = 8,
    override val layoutType: Int = 17,
    override val items: List<SectionItemUi> = listOf()
   ) : BaseSectionUi(id, title, type, layoutType, items) {
    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = AdvertRowUi.DIFF_CALLBACK
    override val enumItem: RenderType
        get() = RenderType.APP_INTERNAL__ADVERT_ROW

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<AdvertRowUi> =
            object : DiffUtil.ItemCallback<AdvertRowUi>() {
                // Identity and content both use full equality, so a changed ad config or context
                // counts as a new item rather than an updated one.
                override fun areItemsTheSame(oldItem: AdvertRowUi, newItem: AdvertRowUi): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: AdvertRowUi,
                    newItem: AdvertRowUi
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
