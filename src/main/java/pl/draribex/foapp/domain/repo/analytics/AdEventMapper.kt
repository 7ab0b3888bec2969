/*
 * Wraps one ad event as an Rx Function, so it can be mapped over a stream of delegates: for each
 * AnalyticsDelegate, apply passes the stored type, ad parameters and metadata to addAdEvent and
 * returns that delegate's Completable.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.Completable
import io.reactivex.functions.Function

import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData

class AdEventMapper(private val type: EventType, private val parameters: VideoAdParameters, private val data: VideoMetaData) :
    Function<AnalyticsDelegate, Completable> {
    override fun apply(t: AnalyticsDelegate): Completable =
        t.addAdEvent(type, parameters, data)
}
