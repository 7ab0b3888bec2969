/*
 * Rx mapping step that turns a list of Clip into a list of ClipUi through ClipUi.from, with no
 * injected dependency.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.Function
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.view.mobile.gui.model.ClipUi

class ClipUiMapper : Function<List<Clip>, List<ClipUi>> {
    override fun apply(t: List<Clip>): List<ClipUi> {
        return ClipUi.from(t)
    }
}
