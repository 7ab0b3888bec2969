/*
 * Passes every position only while the broadcaster's interval is above zero; the position itself
 * is ignored.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics

import io.reactivex.functions.Predicate

class IntervalPositivePredicate(private val broadcaster: VideoProgressAnalyticsBroadcaster): Predicate<Int> {
    override fun test(currentProgressSec: Int): Boolean =
        broadcaster.getIntervalTimeSec() > 0
}
