/*
 * Rx Function that passes the token given at construction to a delegate's updatePushToken, so the
 * same token reaches every delegate in the stream.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.Completable
import io.reactivex.functions.Function

class UpdatePushTokenMapper(private val token: String) :
    Function<AnalyticsDelegate, Completable> {
    override fun apply(t: AnalyticsDelegate): Completable = t.updatePushToken(token)
}
