/*
 * Flattens a video analytics event into a map of param_ keys. The product's concrete type decides
 * which keys are written: type and channel labels, season and series fields for clips and
 * episodes, and catalogue metadata for MediaDescriptionItem products. Two flags can add the serial
 * title and rewrite the length as an HH:MM:SS string. The extension helpers below supply the title
 * and the formatted duration that toMap uses.
 */
package pl.draribex.foapp.data.source.analytics.mapper

import pl.draribex.foapp.data.source.utils.addListToMap
import pl.draribex.foapp.data.source.utils.addNumberToMap
import pl.draribex.foapp.data.source.utils.addTextToMap
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Serial
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Vod

object VideoDataMapper {

    fun toMap(
        data: VideoMetaData,
        useHMSTime: Boolean = false,
        useHMSTimeEpisode: Boolean = false
    ): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        addTextToMap("param_title", data.product.getTitle(), this)
        addTextToMap("param_id", data.product.id, this)
        // A Programme reports PROGRAMME when it is catch-up or not live, otherwise LIVE; types
        // outside the list give null.
        addTextToMap(
            "param_type",
            when (data.product) {
                is Live -> "LIVE"
                is Programme -> if (data.product.isCatchup() || !data.product.isLive()) "PROGRAMME" else "LIVE"
                is Vod -> "VOD"
                is Episode -> "EPISODE"
                is Serial -> "SERIAL"
                is Clip -> "CLIP"
                else -> null
            },
            this
        )
        // Only Live and Programme products have a channel. A Live uses its own title and a
        // Programme uses its ottLiveTitle.
        addTextToMap(
            "param_channel",
            when (data.product) {
                is Live -> data.product.title
                is Programme -> data.product.ottLiveTitle
                else -> null
            },
            this
        )
        addTextToMap("param_time_of_pause", data.timeOfPause, this)
        addTextToMap("param_time_of_stop", data.timeOfStop, this)
        addTextToMap("param_time_of_buffering", data.timeOfBuffering, this)
        addNumberToMap("param_buffering_duration", data.bufferingDuration, this)
        addTextToMap("param_time_of_error", data.timeOfError, this)
        addTextToMap("param_error_code", data.errorCode, this)
        addTextToMap("param_stream_quality", data.streamQuality, this)
        // Clip and Episode write the same keys, but a clip passes relatedSerialId as a number
        // while an episode passes serialId as text.
        if (data.product is Clip) {
            addNumberToMap("param_season_id", data.product.relatedSeasonId, this)
            addNumberToMap("param_season", data.product.relatedSeasonNumber, this)
            addNumberToMap("param_series", data.product.relatedSerialId, this)
            addNumberToMap("param_episode", data.product.relatedEpisodeNumber, this)
        }
        if (data.product is Episode) {
            addNumberToMap("param_season_id", data.product.seasonId, this)
            addNumberToMap("param_season", data.product.seasonNumber, this)
            addTextToMap("param_series", data.product.serialId, this)
            addNumberToMap("param_episode", data.product.episodeNumber, this)
        }
        if (data.product is Serial) {
            addTextToMap("param_series", data.product.id, this)
        }
        // Genres, provider and production are reduced to their key values before being added.
        if (data.product is MediaDescriptionItem) {
            addTextToMap("param_length", data.product.duration, this)
            addTextToMap("param_category", data.product.mainCategory.key, this)
            addListToMap(
                "param_genres",
                data.product.genres.map { genre -> genre.key },
                this
            )
            addTextToMap("param_studio", data.product.provider?.key, this)
            addTextToMap("param_producers", data.product.production?.key, this)
            addListToMap("param_directors", data.product.directors, this)
            addListToMap("param_screenwriters", data.product.screenWriters, this)
            addListToMap("param_cast", data.product.actors, this)
            addListToMap("param_countries", data.product.countries, this)
            addTextToMap("param_production_year", data.product.year, this)
            addNumberToMap("param_age_limit", data.product.rating, this)
        }
        // Runs after the metadata block, so its param_length is written last. A Live product drops
        // any length entry written earlier instead.
        if (useHMSTime) {
            addTextToMap("param_series_title", (data.product as? Episode)?.getTitleByType(), this)
            if (data.product is Live) {
                remove("param_length")
            } else {
                addTextToMap("param_length", data.product.getDurationAsHMSTime(), this)
            }
        }
        // Applies the same title and length handling as useHMSTime, so either flag alone gives the
        // same result.
        if (useHMSTimeEpisode) {
            addTextToMap("param_series_title", (data.product as? Episode)?.getTitleByType(), this)

            if (data.product is Live) {
                remove("param_length")
            } else {
                addTextToMap("param_length", data.product.getDurationAsHMSTime(), this)
            }
        }
    }

    /**
     * Treats the duration as seconds. For example, 3725 gives 3725 % 60 = 5 seconds, 62 % 60 = 2
     * minutes and 1 hour, formatted as 01:02:05. Products without a MediaDescriptionItem duration
     * give 00:00:00.
     */
    fun PlaybackableItem.getDurationAsHMSTime(): String {
        val totalDuration = (this as? MediaDescriptionItem)?.duration ?: 0
        val seconds = totalDuration.rem(60)
        val minutes = (totalDuration / 60).rem(60)
        val hours = totalDuration / 3600
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Prefers the original title and falls back to title when the original is null or empty.
     */
    fun PlaybackableItem.getTitle(): String {
        val originalTitle = (this as? MediaDescriptionItem)?.originalTitle
        return if (originalTitle != null && originalTitle.isNotEmpty()) {
            originalTitle
        } else {
            title
        }
    }

    /**
     * An episode is named after its serial, using the original serial title first when it is
     * non-empty; any other product uses getTitle.
     */
    fun PlaybackableItem.getTitleByType(): String {
        if (this is Episode) {
            return if (originalSerialTitle.isNotEmpty()) originalSerialTitle else serialTitle
        }
        return getTitle()
    }
}
