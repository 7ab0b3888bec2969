/*
 * Binds a section list item into the billboard card layout by picking one media item from the
 * section and filling the card from its fields. It wires the card's click to the constructor's
 * clickAction, shows the lead description, a year-and-rating label and a badge, and hides the
 * progress bar. When the section yields no media item, the billboard layout's child views are
 * removed instead.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.billboard

import android.view.View

import androidx.annotation.LayoutRes

import org.koin.core.component.KoinComponent

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.CardItemBillboardBinding
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi
import pl.draribex.foapp.view.mobile.gui.views.BadgeView

class BillboardUiRenderer(
    @JvmField val clickAction: (GenericMediaItemUi) -> Unit
) :
    BaseRenderer(), KoinComponent {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.card_item_billboard

    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        // The cast throws if the item is not a SectionUi, so this renderer must only receive
        // section items.
        val section = item as SectionUi
        val binding = holder.binding as CardItemBillboardBinding
        // Shows one randomly picked media item of the section
        val genericMediaItemUi = if (section.items.isNotEmpty()) {
            // Items of other types are filtered out first, so a non-empty section with no
            // GenericMediaItemUi also gives null. Each bind may pick a different item.
            section.items.filterIsInstance<GenericMediaItemUi>().randomOrNull()
        } else null
        // A null item skips all of the binding below and falls through to clearing the billboard
        // layout's views.
        genericMediaItemUi?.let { itemUi ->

            binding.item = itemUi
            // The listener is set again on every bind, so a recycled card reports the item bound
            // last.
            binding.cardView.setOnClickListener {
                clickAction(itemUi)
            }

            binding.description.run {
                visibility = if (itemUi.leadDescription.isNotEmpty()) View.VISIBLE else View.GONE
                text = itemUi.leadDescription
            }

            // For example, year 2019 and rating 16 give "2019 | 16+", year 0 and rating 12 give
            // "12+", and both zero give null, which hides the label.
            val yearAndRatingString = when {
                itemUi.productionYear > 0 && itemUi.rating > 0 -> {
                    "${itemUi.productionYear} | ${itemUi.rating}+"
                }
                itemUi.productionYear > 0 -> {
                    itemUi.productionYear.toString()
                }
                itemUi.rating > 0 -> {
                    "${itemUi.rating}+"
                }
                else -> null
            }
            binding.yearAndRatingTextView.run {
                text = yearAndRatingString
                visibility = if (yearAndRatingString != null) View.VISIBLE else View.GONE
            }
            // The progress bar is hidden on every bind that has an item.
            binding.progressBar.visibility = View.GONE
            binding.apply {
                badgeView.visibility = if (itemUi.badge != null) View.VISIBLE else View.GONE
                badgeView.setBadge(itemUi.badge, BadgeView.Presentation.SECTION)

                // Padding is reset to 0 when there is no badge, so a recycled view does not keep
                // padding from an earlier bind.
                val padding = if (itemUi.badge != null) {
                    root.context.resources.getDimension(R.dimen.size_6dp).toInt()
                } else 0
                yearAndRatingTextView.setPadding(padding, 0, 0, 0)
            }
        } ?: binding.billboardLayout.removeAllViewsInLayout()
    }
}
