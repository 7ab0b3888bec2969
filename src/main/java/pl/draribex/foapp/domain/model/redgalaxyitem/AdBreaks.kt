/*
 * Describes ad placement and cue points and expands them into ordered (placement, second) pairs.
 * toLinearAdsArray turns the placement tag into placement names, and toLinearAdsPoint turns each
 * name into points.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem

data class AdBreaks(
    val placementTag: String = UNDEFINED,
    val allowSeekForwardWithoutShowingAd : Boolean = false,
    val cuePointsSeconds: List<Long> = emptyList()
) {
    companion object {
        private const val PREROLL = "PREROLL"
        private const val POSTROLL = "POSTROLL"
        private const val MIDROLL = "MIDROLL"

        private const val UNDEFINED = "UNDEFINED"
        private const val ALL = "ALL"

        val ALL_PLACEMENTS = listOf(POSTROLL, MIDROLL, PREROLL)
        val EMPTY = AdBreaks()

        /**
         * PREROLL and POSTROLL each give one point at second 0, MIDROLL gives one point per cue
         * second, and unknown names give nothing.
         */
        private fun String.toLinearAdsPoint(cuePointsSeconds: List<Long>): List<Pair<String, Long>> {
            return when (this) {
                PREROLL -> listOf(PREROLL to (0L))
                MIDROLL -> cuePointsSeconds.map { MIDROLL to it }
                POSTROLL -> listOf(POSTROLL to (0L))
                else -> emptyList()
            }
        }

        fun AdBreaks.toLinearAdsArray(): List<Pair<String, Long>> {
            return mutableListOf<Pair<String, Long>>().apply {
                // ALL expands to POSTROLL, MIDROLL, PREROLL in that order and UNDEFINED to none;
                // any other tag splits on underscores, e.g. "PREROLL_MIDROLL" with cues [30, 90]
                // gives (PREROLL,0), (MIDROLL,30), (MIDROLL,90).
                val placementTagValue = when (placementTag) {
                    ALL -> ALL_PLACEMENTS
                    UNDEFINED -> emptyList()
                    else -> placementTag.split("_")
                }
                placementTagValue.forEach {
                    addAll(it.toLinearAdsPoint(cuePointsSeconds))
                }
            }
        }
    }
}
