/*
 * Action that reports a rating of 0 to analytics through the model's sendRatingEvent, but only
 * when the item is a PlaybackableItem. Other item types send nothing.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.rating

import io.reactivex.functions.Action

import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

class RatingViewModelSendEventAction(private val item: IxdaDorItem, private val model: RatingViewModel) : Action {
    override fun run() {
        (item as? PlaybackableItem)?.let {
            model.sendRatingEvent(0, VideoMetaData(it))
        }
    }
}
