/*
 * Bundles in one value the playback data, playlist, player config, source URL and type, and
 * preview stripe config with its stripes; data-class equality compares all seven fields.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.model

import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.ProductPlayList
import pl.draribex.foapp.domain.model.player.SourceType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackPreview

data class OttPlaybackData(
    val playbackData: PlaybackData,
    val playList: ProductPlayList,
    val playerConfig: PlayerConfig,
    val sourceUrl: String,
    val sourceType: SourceType,
    val previewStripeConfig: PlaybackPreview.StripesConfig,
    val previewStripes: List<PlaybackPreview.Stripe>
)
