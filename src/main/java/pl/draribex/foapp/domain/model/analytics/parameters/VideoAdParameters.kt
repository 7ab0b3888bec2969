/*
 * Carries the ad fields of a video event. Every field is nullable with a null default except adId,
 * which defaults to an empty string. Hand-written equals, hashCode and toString give it value
 * semantics over all nine constructor properties. It has no copy or componentN functions, so
 * changing a value means building a new instance.
 */
package pl.draribex.foapp.domain.model.analytics.parameters

class VideoAdParameters(
    val adType: String? = null,
    val adPositionInBlock: String? = null,
    val adError: String? = null,
    val adBreakTotalAds: String? = null,
    val adBreakPosition: String? = null,
    val adBreakTotal: String? = null,
    val adId: String = "",
    val adInstanceDuration: Int? = null,
    val adSlotStartPosition: Int? = null
) {
    /**
     * Returns true only when all nine properties match. The same reference matches at once, and an
     * object of any other type never matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoAdParameters) return false

        if (adType != other.adType) return false
        if (adPositionInBlock != other.adPositionInBlock) return false
        if (adError != other.adError) return false
        if (adBreakTotalAds != other.adBreakTotalAds) return false
        if (adBreakPosition != other.adBreakPosition) return false
        if (adBreakTotal != other.adBreakTotal) return false
        if (adId != other.adId) return false
        if (adInstanceDuration != other.adInstanceDuration) return false
        if (adSlotStartPosition != other.adSlotStartPosition) return false

        return true
    }

    /**
     * Folds the properties in the same order as equals, using the multiplier 31, so equal
     * instances always give equal hashes. A null property adds 0, and Int overflow simply wraps
     * around.
     */
    override fun hashCode(): Int {
        var result = adType?.hashCode() ?: 0
        result = 31 * result + (adPositionInBlock?.hashCode() ?: 0)
        result = 31 * result + (adError?.hashCode() ?: 0)
        result = 31 * result + (adBreakTotalAds?.hashCode() ?: 0)
        result = 31 * result + (adBreakPosition?.hashCode() ?: 0)
        result = 31 * result + (adBreakTotal?.hashCode() ?: 0)
        // Because adId cannot be null, its hash is used directly, with no fallback to 0.
        result = 31 * result + adId.hashCode()
        result = 31 * result + (adInstanceDuration?.hashCode() ?: 0)
        result = 31 * result + (adSlotStartPosition?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property by name, and null values appear as "null".
     */
    override fun toString(): String {
        return "VideoAdParameters(adType=$adType, adPositionInBlock=$adPositionInBlock, adError=$adError, adBreakTotalAds=$adBreakTotalAds, adBreakPosition=$adBreakPosition, adBreakTotal=$adBreakTotal, adId=$adId, adInstanceDuration=$adInstanceDuration, adSlotStartPosition=$adSlotStartPosition)"
    }
}
