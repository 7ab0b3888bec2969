/*
 * Formats times for layouts. getDateTimeAgo measures the span against ServerTime.inMillis, not the
 * device clock, and passes MINUTE_IN_MILLIS, so minutes are the smallest unit shown.
 */
package pl.draribex.foapp.view.mobile.gui.binding

import android.text.format.DateUtils
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime

object Converters {

    /**
     * How long ago the given instant (epoch millis) was, against server time, in the device's
     * language, e.g. "5 minutes ago" or "2 days ago".
     */
    @JvmStatic
    fun getDateTimeAgo(timeMillis: Long): String =
        DateUtils.getRelativeTimeSpanString(timeMillis, ServerTime.inMillis, DateUtils.MINUTE_IN_MILLIS).toString()
}
