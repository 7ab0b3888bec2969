/*
 * Describes what to play: an item plus media type, video type, optional start time and related
 * item.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.model

import pl.draribex.foapp.domain.model.player.MediaSourceType
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

data class PlaybackData(
    val item: PlaybackableItem,
    val mediaSourceType: MediaSourceType = item.mediaType,
    val videoType: VideoType = item.defaultVideoType,
    val startTimeMs: Long = -1L,
    val useStartTime: Boolean? = null,
    val relatedItem: PlaybackableItem? = null
) {
    /**
     * Items rated 18 and above are adult content.
     */
    val isAdult: Boolean get() = item.rating >= 18
}
