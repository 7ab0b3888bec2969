/*
 * Completion hook used by onRateChanged. It forwards rating i to sendRatingEvent with the item's
 * video metadata, and skips items that are not a PlaybackableItem.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.rating

import io.reactivex.functions.Action

import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

class RatingViewModelSendEventWithIndexAction(private val item: IxdaDorItem, private val model: RatingViewModel, private val i: Int) : Action {
    override fun run() {
        (item as? PlaybackableItem)?.let {
            model.sendRatingEvent(i, VideoMetaData(it))
        }
    }
}
