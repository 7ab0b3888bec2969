/*
 * Inputs the request factory reads; content duration is in milliseconds and the nullable
 * identifiers are optional.
 */
package pl.draribex.ixdador.freewheel.request

import tv.freewheel.ad.request.config.utils.Size

data class FreewheelRequestConfig(
    val adserverUrl: String,
    val networkId: Int,
    val profile: String,
    val siteSectionId: String?,
    val videoAssetId: String?,
    val contentDurationMs: Long?,
    val playerDimensions: Size?,
)
