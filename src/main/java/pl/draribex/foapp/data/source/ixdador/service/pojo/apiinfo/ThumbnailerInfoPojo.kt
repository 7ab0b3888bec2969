package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonClass

/**
 * The [ThumbnailerInfoPojo] class represents information about a thumbnailer.
 * It contains the following properties:
 *
 * @property livePreviewIntervalSeconds The interval in seconds between live preview thumbnails.
 */
@JsonClass(generateAdapter = true)
data class ThumbnailerInfoPojo(
	val livePreviewIntervalSeconds: Int? = null
)
