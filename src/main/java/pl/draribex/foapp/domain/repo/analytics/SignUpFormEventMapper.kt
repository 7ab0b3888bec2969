/*
 * Rx Function that asks each AnalyticsDelegate it is applied to for its sign-up form event; it
 * holds no state, so one instance can be reused.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.Completable
import io.reactivex.functions.Function

class SignUpFormEventMapper : Function<AnalyticsDelegate, Completable> {

    override fun apply(t: AnalyticsDelegate): Completable =
        t.addShowSignUpFormEvent()
}
