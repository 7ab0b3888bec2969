/*
 * Sends analytics calls to three AnalyticsDelegate backends, which Koin injects by string
 * qualifier. It merges their Completables and runs the result on the IO scheduler. analyticsList
 * collects the delegates on first use. addPlayerEvent maps each delegate to its own Completable
 * and merges them, and schedule adds the threading, which other callers such as
 * AnalyticsRepoLambda1 also reuse.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters

class AnalyticsRepo : KoinComponent {

    private val ipressoDelegate: AnalyticsDelegate by inject(qualifier = StringQualifier("Ipresso"))
    private val googleDelegate: AnalyticsDelegate by inject(qualifier = StringQualifier("GoogleAnalytics"))
    private val gemiusAudienceDelegate: AnalyticsDelegate by inject(qualifier = StringQualifier("GemiusAudience"))
    /**
     * This is injected separately and is not in analyticsList, so addPlayerEvent does not reach
     * it.
     */
    val gemiusStreamAnalytics: GemiusStreamAnalytics by inject()

    /**
     * Reading this for the first time resolves all three injected delegates. The list is mutable,
     * so any entry added or removed later changes which backends every following fan-out reaches.
     */
    val analyticsList by lazy {
        return@lazy mutableListOf<AnalyticsDelegate>(
            ipressoDelegate,
            googleDelegate,
            gemiusAudienceDelegate
        )
    }

    fun addPlayerEvent(eventType: EventType, videoMetaData: VideoMetaData, videoTechnicalParameters: VideoTechnicalParameters, adParameters: VideoAdParameters): Completable =
        schedule(
            Observable
                .fromIterable(analyticsList)
                .flatMapCompletable {
                    it.addPlayerEvent(eventType, videoMetaData, videoTechnicalParameters, adParameters)
                }
        )

    /**
     * subscribeOn runs the delegate calls on the IO scheduler. observeOn also delivers completion
     * or error there, so UI callers have to switch threads themselves.
     */
    fun schedule(completable: Completable): Completable =
        completable
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
}
