/*
 * Declares what a playable item exposes and derives two player settings from it: a media source
 * type from the audio and video flags, and a video type from live state and item type.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

import org.threeten.bp.ZonedDateTime

import pl.draribex.foapp.domain.model.player.MediaSourceType
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

interface PlaybackableItem {
    val id: Int
    val type: IxdaDorItem.Type
    /**
     * Audio wins when both flags are set, and with neither set the result still falls back to
     * VIDEO.
     */
    val mediaType: MediaSourceType
        get() = when {
            hasAudio -> MediaSourceType.AUDIO
            hasVideo -> MediaSourceType.VIDEO
            else -> MediaSourceType.VIDEO
        }
    val defaultVideoType: VideoType
        get() = when {
            // A Programme whose isLive() is true is LIVE before its type is checked, so an
            // OTT_PROGRAMME on air gets LIVE rather than CATCHUP.
            this is Programme && this.isLive() -> VideoType.LIVE
            else ->
                when (this.type) {
                    IxdaDorItem.Type.EPISODE,
                    IxdaDorItem.Type.VOD,
                    IxdaDorItem.Type.CLIP,
                    IxdaDorItem.Type.SERIAL -> VideoType.MOVIE
                    IxdaDorItem.Type.DVB_LIVE,
                    IxdaDorItem.Type.OTT_LIVE,
                    IxdaDorItem.Type.DVB_PROGRAMME -> VideoType.LIVE
                    IxdaDorItem.Type.OTT_PROGRAMME -> VideoType.CATCHUP
                    else -> VideoType.NOT_KNOWN
                }
        }
    val hasAudio: Boolean
    val hasVideo: Boolean
    val title: String
    val since: ZonedDateTime
    val till: ZonedDateTime
    val isEventProgramme: Boolean
    var previewDataUrl: String
    val rating: Int
    val adBreaks: AdBreaks?
}
