/*
 * Renders an EpisodeUi row: getLayoutId names the layout for the base to inflate, and each bind
 * fills the generated binding, mirrors the episode's selected flag and routes row taps to
 * callback.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer

import android.text.method.ScrollingMovementMethod
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.EpisodePlaybackItemBinding
import pl.draribex.foapp.view.mobile.gui.model.EpisodeUi

class EpisodePlaybackItemRenderer(val callback: (EpisodeUi) -> Any) : BaseRenderer() {
    public override fun getLayoutId(): Int {
        return R.layout.episode_playback_item
    }

    /**
     * Both casts throw ClassCastException if the item is not an EpisodeUi or the holder's binding
     * was not inflated from this layout.
     */
    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        (item as EpisodeUi).let { episodeUi ->
            (holder.binding as EpisodePlaybackItemBinding).setItem(episodeUi)
            holder.binding.root.isSelected = episodeUi.selected

            (holder.binding as EpisodePlaybackItemBinding).description.movementMethod = ScrollingMovementMethod()

            // Set again on every bind, so a recycled row reports the episode it now shows.
            holder.itemView.setOnClickListener { callback(episodeUi) }
        }
    }
}
