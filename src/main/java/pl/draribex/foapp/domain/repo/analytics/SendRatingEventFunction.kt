/*
 * An RxJava Function that turns each AnalyticsDelegate into its ratingChangeEvent Completable, so
 * one rating can be sent to every delegate in a stream.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.Completable
import io.reactivex.functions.Function

import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData

/**
 * Captures the rating and metadata once so the same values reach every delegate.
 */
class SendRatingEventFunction(private val rating: Int, private val data: VideoMetaData) :
    Function<AnalyticsDelegate, Completable> {
    override fun apply(t: AnalyticsDelegate): Completable =
        t.ratingChangeEvent(rating, data)
}
