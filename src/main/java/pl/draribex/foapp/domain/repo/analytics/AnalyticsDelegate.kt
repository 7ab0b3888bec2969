/*
 * Defines the contract each analytics backend implements. Every event or setting is reported
 * through a method that returns a Completable, so callers can merge the results from several
 * backends into one. The mapper classes in this package each call one of these methods, and
 * AnalyticsRepo runs a call across a list of delegates.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.Completable

import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.LoginData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters

interface AnalyticsDelegate {

    fun updatePushToken(token: String): Completable

    fun register(): Completable

    fun ratingChangeEvent(rating: Int, videoMetaData: VideoMetaData): Completable

    /**
     * localData and adParameters may be null here, but AnalyticsRepo.addPlayerEvent always passes
     * non-null values.
     */
    fun addPlayerEvent(type: EventType, data: VideoMetaData, localData: VideoTechnicalParameters?, adParameters: VideoAdParameters?): Completable

    fun addToFavourites(data: VideoMetaData): Completable

    fun addVideoProgress(progress: Int, videoMetaData: VideoMetaData): Completable

    /**
     * AdEventMapper is the caller shown here; it always passes non-null ad parameters and
     * metadata.
     */
    fun addAdEvent(type: EventType, localData: VideoAdParameters, videoMetaData: VideoMetaData): Completable

    fun addViewEvent(name: String, type: String): Completable

    fun addLoginEvent(loginData: LoginData): Completable

    fun addLogoutEvent(): Completable

    fun addShowSignUpFormEvent(): Completable

}
