/*
 * Groups a millisecond timeout, three texts, a string resource and two colours as one value.
 */
package pl.draribex.ixdador.ui

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

/**
 * Data class equality and copy cover all seven fields.
 */
data class ControlsViewAttributes(
    val showTimeoutMs: Long,
    val skipIntroText: String,
    val watchCreditsText: String,
    val nextEpisodeText: String,
    @param:StringRes val nextEpisodeCountdownStringRes: Int,
    @param:ColorInt val adMarkerColor: Int,
    @param:ColorInt val playedAdMarkerColor: Int,
)
