/*
 * Binding adapter for the "badge" layout attribute. Data binding calls bindBadge with the card's
 * BadgeView and badge model, which is always drawn in the tile presentation.
 */
package pl.draribex.foapp.view.mobile.gui.binding

import androidx.databinding.BindingAdapter
import pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel
import pl.draribex.foapp.view.mobile.gui.views.BadgeView

object BadgeBinding {

    /**
     * Shows a card's badge in the tile form; a null badge clears it.
     */
    @JvmStatic
    @BindingAdapter("badge")
    fun bindBadge(view: BadgeView, badge: ProductBadgeUiModel?) {
        view.setBadge(badge, BadgeView.Presentation.TILE)
    }
}
