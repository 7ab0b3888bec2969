/*
 * Serializable context passed to ad requests; only siteSectionLabel is required, other values
 * default to null.
 */
package pl.draribex.foapp.domain.model.ad

import java.io.Serializable
import tv.freewheel.ad.request.config.utils.Size

data class AdContextData(
    val siteSectionLabel: String,
    val contentId: Int? = null,
    val contentDurationMs: Long? = null,
    val playerDimensions: Size? = null,
) : Serializable
