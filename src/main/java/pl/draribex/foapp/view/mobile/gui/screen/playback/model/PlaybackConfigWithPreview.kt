/*
 * Pairs a player config and product playlist with the playback preview, so the three travel
 * together as one value.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.model

import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.ProductPlayList
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackPreview

data class PlaybackConfigWithPreview(
    val playerConfig: PlayerConfig,
    val productPlayList: ProductPlayList,
    val preview: PlaybackPreview
)
