/*
 * Maps a Bookmark to its item by returning the bookmark's item property unchanged.
 */
package pl.draribex.foapp.view.mobile.gui.screen.favs

import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

internal object BookmarksToUiModelItem : (Bookmark) -> IxdaDorItem {
    override fun invoke(data: Bookmark) = with(data) {
        item
    }
}
