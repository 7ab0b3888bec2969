/*
 * A single stateless object: apply maps a token to whether it is non-empty, test passes only false
 * values, and the schedule callback does nothing.
 */
package pl.draribex.foapp.data.source.auth.dao

import com.google.android.datatransport.TransportScheduleCallback

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

object TokenFilter : TransportScheduleCallback, Function<String, Boolean>, Predicate<Boolean> {
    override fun apply(token: String) = token != ""
    override fun test(b: Boolean) = !b

    // no-op schedule callback
    override fun onSchedule(error: Exception?) {}
}
