/*
 * Declares two calls: one binds a bookmark controller to a player, an item, a video type, an
 * optional ad manager and a config, and the other releases that binding.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark

import com.ixdador.player.lib.Player
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.ixdador.freewheel.FwVideoAdManager

interface IPlayerBookmarkDelegate {
    fun setupBookmarkController(player: Player, item: PlaybackableItem, videoType: VideoType, adManager: FwVideoAdManager?, playerConfig: PlayerConfig)
    fun releaseBookmarkController()
}
