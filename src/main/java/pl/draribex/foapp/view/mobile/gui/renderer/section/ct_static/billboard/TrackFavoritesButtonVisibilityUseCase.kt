/*
 * Holds an IxdaDorRepo and a fixed set of allowed item types, SERIAL and VOD, shared by every
 * instance through the companion object.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.billboard

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class TrackFavoritesButtonVisibilityUseCase(@JvmField val repo: IxdaDorRepo) {

    companion object {
        private val allowedIxdaDorTypes = setOf(
                IxdaDorItem.Type.SERIAL, IxdaDorItem.Type.VOD
        )
    }

}
