/*
 * Binds a SectionEpisodeItemUi into the episode card and sends item-view clicks to the callback,
 * ignoring its result. It flushes pending data bindings first. It then hides the metadata and
 * serial-title views when their bound text is empty and fills the episode title from a formatted
 * string resource.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.card.episode

import android.text.TextUtils
import android.view.View
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.CardItemEpisodeBinding
import pl.draribex.foapp.view.mobile.gui.model.item.SectionEpisodeItemUi

class SectionEpisodeUiRenderer(
    val callback: ((SectionEpisodeItemUi) -> Any)
) : BaseRenderer() {

    override fun getLayoutId(): Int = R.layout.card_item_episode

    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        val itemUi = item as SectionEpisodeItemUi
        (holder.binding as CardItemEpisodeBinding).item = itemUi
        holder.itemView.setOnClickListener {
            callback(itemUi)
        }
        // The executePendingBindings call below must run before the emptiness checks. Data binding
        // normally applies a new item later, so without it the metaData and serialTitle text read
        // here could still belong to the holder's previous item.
        holder.itemView.requestLayout()
        (holder.binding as CardItemEpisodeBinding).metaData.requestLayout()
        (holder.binding as CardItemEpisodeBinding).executePendingBindings()
        (holder.binding as CardItemEpisodeBinding).metaData.visibility =
            if (!TextUtils.isEmpty((holder.binding as CardItemEpisodeBinding).metaData.text.toString())) {
                View.VISIBLE
            } else {
                View.GONE
            }

        (holder.binding as CardItemEpisodeBinding).episodeTitle.text = (holder.binding as CardItemEpisodeBinding).root.context.getString(R.string.episode_number, itemUi.episodeNumber)
        (holder.binding as CardItemEpisodeBinding).serialTitle.visibility =
            if (!TextUtils.isEmpty((holder.binding as CardItemEpisodeBinding).serialTitle.text.toString())) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
