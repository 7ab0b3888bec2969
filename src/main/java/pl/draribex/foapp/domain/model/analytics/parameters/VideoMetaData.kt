/*
 * Pairs the item being played with mutable fields for an error code, stream quality and several
 * timings, all null until a caller sets them. The class is open to subclassing.
 */
package pl.draribex.foapp.domain.model.analytics.parameters

import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

open class VideoMetaData(val product: PlaybackableItem) {
    var errorCode: String? = null
    var streamQuality: String? = null
    var timeOfBuffering: Long? = null
    var timeOfPause: Long? = null
    var timeOfStop: Long? = null
    var timeOfError: Long? = null
    var bufferingDuration: Int? = null
}
