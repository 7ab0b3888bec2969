/*
 * Optional details describing an ad; every field defaults to null, so callers set only what they
 * know.
 */
package pl.draribex.ixdador.freewheel.analytics

import pl.draribex.ixdador.freewheel.AdStatistics

data class AdParams(
    val adType: String? = null,
    val adPositionInBlock: Int? = null,
    val adErrorCode: String? = null,
    val midrollSlotCount : Int? = null,
    val midrollSlotPosition : Int? = null,
    val adStats: AdStatistics? = null,
)
