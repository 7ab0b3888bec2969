/*
 * Rx mapping step that turns a list of Clip into a list of ClipUi by delegating to the from of the
 * ClipUi companion it is given.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.Function
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.view.mobile.gui.model.ClipUi

internal class ClipOrAnonymousMapper(private val companion: ClipUi.Companion) : Function<List<Clip>, List<ClipUi>> {
    override fun apply(it: List<Clip>): List<ClipUi> {
        return companion.from(it)
    }
}
