/*
 * Wraps a single setting, the live preview interval, measured in seconds.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class ThumbnailerInfo(
    val livePreviewIntervalSeconds: Int,
)
