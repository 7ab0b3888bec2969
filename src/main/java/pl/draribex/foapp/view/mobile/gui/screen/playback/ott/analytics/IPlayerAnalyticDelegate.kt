/*
 * Five calls make up the contract: error codes, player control events stamped with a Long time,
 * video track format changes and player config updates, with releasePlayerAnalytics as the
 * teardown call.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics

import com.ixdador.player.lib.settings.TrackFormat
import pl.draribex.foapp.domain.model.analytics.AnalyticsErrorCode
import pl.draribex.foapp.domain.model.analytics.gemiusstream.GemiusStreamEventType
import pl.draribex.foapp.domain.model.player.PlayerConfig

/**
 * Reports what happens in one playback to the analytics; released with the player.
 */
interface IPlayerAnalyticDelegate {
    fun releasePlayerAnalytics()
    fun reportError(errorCode: AnalyticsErrorCode)
    fun reportPlayerControlsEvent(event: GemiusStreamEventType, time: Long)
    fun reportVideoSettingsChanged(format: TrackFormat.VideoTrackFormat)
    fun updatePlayerConfig(config: PlayerConfig)
}
