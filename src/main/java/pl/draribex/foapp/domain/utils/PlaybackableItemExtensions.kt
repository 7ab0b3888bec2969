package pl.draribex.foapp.domain.utils

import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme

/**
 * The id of the product the player asks for: a programme played live is its channel's stream,
 * anything else is the item itself.
 */
fun getVideoId(item: PlaybackableItem, videoType: VideoType): Int =
    if (item is Programme && videoType == VideoType.LIVE) item.ottLiveId else item.id
