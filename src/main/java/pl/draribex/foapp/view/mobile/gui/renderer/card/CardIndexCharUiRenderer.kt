/*
 * Renderer for alphabet index characters. Binding copies the character into the layout, sets the
 * view's selected state from the item and attaches a click that hands back the same item.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.card

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.CardIndexCharBinding
import pl.draribex.foapp.view.mobile.gui.model.IndexCharUi

/**
 * Renders one character of an alphabet index; the selected one is marked, and a click passes the
 * bound item to clickAction.
 */
class CardIndexCharUiRenderer(
    val clickAction: ((IndexCharUi) -> Unit)
) : BaseRenderer() {

    override fun getLayoutId(): Int = R.layout.card_index_char

    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        val itemUi = item as IndexCharUi
        val binding = holder.binding as CardIndexCharBinding
        binding.selectedChar = itemUi.indexChar
        // Set on every bind, false included, so a recycled view does not keep the mark of the
        // character it showed before.
        binding.characterItem.isSelected = itemUi.isSelected
        // setOnClickListener replaces the previous listener, so a recycled holder reports its
        // current character.
        binding.characterItem.setOnClickListener { clickAction(itemUi) }
    }
}
