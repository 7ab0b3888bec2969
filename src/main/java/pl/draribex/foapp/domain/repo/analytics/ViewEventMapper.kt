/*
 * Rx Function that reports the name and type given at construction as a view event on each
 * AnalyticsDelegate it is applied to.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.Completable
import io.reactivex.functions.Function

class ViewEventMapper(private val name: String, private val type: String) :
    Function<AnalyticsDelegate, Completable> {
    override fun apply(t: AnalyticsDelegate): Completable =
        t.addViewEvent(name, type)
}
