/*
 * Bundles player settings: the time-shift start, the display rating, intro and credits timings,
 * the video session and an optional tracking configuration.
 */
package pl.draribex.foapp.domain.model.player

import pl.draribex.foapp.domain.model.analytics.tracking.TrackingBoSessionConfig
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import org.threeten.bp.ZonedDateTime

data class PlayerConfig(
    val timeShiftStart: ZonedDateTime,
    val displayRating: Int,
    val introStartTime: Int,
    val introFinishTime: Int,
    val creditsTime: Int,
    val videoSession: VideoSession,
    val trackingBoSessionConfig: TrackingBoSessionConfig?,
) {
    companion object {
        /**
         * EMPTY puts its bounds at the far ends of their ranges: both intro times at
         * Int.MIN_VALUE, credits at Int.MAX_VALUE and the time-shift start at ZonedDateTimeMAX,
         * with rating 0 and no tracking.
         */
        val EMPTY = PlayerConfig(
            timeShiftStart = ZonedDateTimeMAX,
            displayRating = 0,
            introStartTime = Int.MIN_VALUE,
            introFinishTime = Int.MIN_VALUE,
            creditsTime = Int.MAX_VALUE,
            videoSession = VideoSession.EMPTY,
            trackingBoSessionConfig = null,
        )
    }
}
