/*
 * Describes a stream-analytics backend that is kept separate from AnalyticsDelegate. A player is
 * passed in as a Serializable through initPlayer, a playable item is registered as a program, and
 * player events also carry the playback time. serializedPlayer returns the stored player as a
 * Maybe, which may be empty.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.Completable
import io.reactivex.Maybe

import java.io.Serializable

import pl.draribex.foapp.domain.model.analytics.gemiusstream.GemiusStreamEventType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

interface GemiusStreamAnalytics {

    fun initPlayer(player: Serializable?): Completable

    fun registerNewProgram(item: PlaybackableItem): Completable

    /**
     * Unlike AnalyticsDelegate.addPlayerEvent, every parameter here is non-null and a playback
     * time is also passed.
     */
    fun addPlayerEvent(gemiusStreamEventType: GemiusStreamEventType, videoMetaData: VideoMetaData, videoTechnicalParameters: VideoTechnicalParameters, videoAdParameters: VideoAdParameters, playbackTime: Long): Completable

    val serializedPlayer: Maybe<Serializable>
}
