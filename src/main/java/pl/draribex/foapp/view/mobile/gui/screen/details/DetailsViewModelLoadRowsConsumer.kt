/*
 * With classId 0 it takes a pair of clip and recommendation lists, the shape
 * DetailsViewModelRowsZipper produces, and passes both to the captured DetailsViewModel's loadRows
 * with no season row; any other id ignores its input and asks a captured IpressoDelegateImpl to
 * update the push token.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.Consumer

import pl.draribex.foapp.data.source.analytics.ipresso.IpressoDelegateImpl
import pl.draribex.foapp.view.mobile.gui.model.ClipUi
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi

class DetailsViewModelLoadRowsConsumer(
    @JvmField val captured: Any?,
    // selects which of the shared lambda bodies runs
    @JvmField val classId: Int
) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any?) {
        when (classId) {
            0 -> {
                val model = captured as DetailsViewModel
                val pair = o as Pair<List<ClipUi>, List<GenericMediaItemUi>>
                val clips = pair.first
                val recommendations = pair.second
                model.loadRows(clips, recommendations, null)
            }
            else -> (captured as IpressoDelegateImpl).updatePushToken()
        }
    }
}
