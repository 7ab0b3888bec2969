/*
 * Reads the type of a MediaDescriptionItem and returns it as an IxdaDorItem.Type without
 * conversion.
 */
package pl.draribex.foapp.view.mobile.gui.screen.favs

import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

internal object BookmarksToUiModelType : (MediaDescriptionItem) -> IxdaDorItem.Type {
    override fun invoke(data: MediaDescriptionItem) = with(data) {
        type
    }
}
