package pl.draribex.foapp.domain.repo.analytics

/**
 * Snapshot of the device's current network; each property is read on access, so values can change
 * between reads.
 */
interface NetworkInfoRepo {
    enum class NetworkType(val type: String) {
        none("none"),
        wlan("wlan"),
        cellular("cellular");
    }

    enum class NetworkTechnology(val value: String) {
        HSPA("hspa"),
        LTE("lte"),
        `3G`("3g"),
        `4G`("4g"),
        `5G`("5g"),
        unknown("unknown");
    }

    val networkType: NetworkType
    val APN: String
    val networkName: String
    val MCC: String
    val MNC: String
    val IMEI: String
    val IMSI: String
    /**
     * Cellular class and signal strength are nullable, so callers must handle a missing reading.
     */
    val cellularNetworkClass: Int?
    val cellularSignalStrength: Int?
    val networkTechnology: NetworkTechnology
}
