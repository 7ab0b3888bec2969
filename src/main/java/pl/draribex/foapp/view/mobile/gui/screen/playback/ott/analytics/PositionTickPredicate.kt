package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics

import io.reactivex.functions.Predicate

/**
 * Passes positions at most one second past a multiple of the interval; needs a nonzero interval.
 */
class PositionTickPredicate(private val broadcaster: VideoProgressAnalyticsBroadcaster): Predicate<Int> {
    override fun test(positionSec: Int): Boolean =
        positionSec % broadcaster.getIntervalTimeSec() <= 1
}
