/*
 * Keeps at most one watched-bookmark controller at a time and attaches it to a player as an
 * analytics listener. Setup first releases any earlier controller. It then builds a new one from
 * the factory with two suppliers: the player's current position, or 0 when that is null, and the
 * time position of an active midroll ad slot. The player reference is kept so that release
 * detaches from the same instance.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark

import com.ixdador.player.lib.Player
import kotlin.math.roundToInt
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.ixdador.freewheel.FwVideoAdManager
import tv.freewheel.ad.interfaces.IConstants

class PlayerBookmarkDelegateImpl : IPlayerBookmarkDelegate, KoinComponent {
    private val watchedBookmarkControllerFactory: WatchedBookmarkControllerFactory by inject()

    private var player: Player? = null
    private var watchedBookmarkController: WatchedBookmarkControllerFactory.WatchedBookmarkController? = null

    override fun setupBookmarkController(
        player: Player,
        item: PlaybackableItem,
        videoType: VideoType,
        adManager: FwVideoAdManager?,
        playerConfig: PlayerConfig
    ) {
        // Releasing first stops a second setup from leaving the earlier controller attached and
        // still ticking.
        releaseBookmarkController()
        this.player = player
        watchedBookmarkController = watchedBookmarkControllerFactory.WatchedBookmarkController(
            item,
            videoType,
            playerConfig,
            { player.currentPosition ?: 0L },
            {
                // Time position (sec) of the currently played midroll slot, if any
                adManager?.currentLinearAdSlot?.let {
                    if (it.slotTimePositionClass == IConstants.TimePositionClass.MIDROLL) {
                        // Rounds the slot time to whole seconds, so 29.6 becomes 30. Preroll and
                        // postroll slots give null.
                        it.timePosition.roundToInt()
                    } else {
                        null
                    }
                }
            }
        ).also {
            player.addAnalyticsListener(it)
        }
    }

    override fun releaseBookmarkController() {
        watchedBookmarkController?.let {
            // Detaches the listener from the same player it was added to in setup, and stops its
            // timer, which would otherwise post the next item's position under this one.
            player?.removeAnalyticsListener(it)
            it.cyclicIntervalDisposable?.dispose()
            // Clearing both fields makes a repeated release do nothing.
            watchedBookmarkController = null
            player = null
        }
    }
}
