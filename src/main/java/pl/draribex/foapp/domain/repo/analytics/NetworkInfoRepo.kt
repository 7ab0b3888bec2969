package pl.draribex.foapp.domain.repo.analytics

/**
 * Snapshot of the device's current network; each property is read on access, so values can change
 * between reads.
 */
interface NetworkInfoRepo {
    /**
     * The transport the device is connected through; OTHER covers any transport not listed.
     */
    enum class NetworkType {
        BLUETOOTH,
        CELLULAR,
        ETHERNET,
        WIFI,
        OTHER
    }

    /**
     * The radio technology in use, or the wired or wifi link.
     */
    enum class NetworkTechnology {
        EDGE,
        ETHERNET,
        GPRS,
        HSDPA,
        HSPA,
        HSPAPLUS,
        HSUPA,
        LTE,
        UMTS,
        WIFI,
        OTHER
    }

    /**
     * The generation of a cellular network.
     */
    enum class CellularNetworkClass {
        SLOW_2G,
        G2,
        G3,
        G4,
        G5
    }

    /**
     * Null without a connection.
     */
    val networkType: NetworkType?
    val APN: String
    val networkName: String
    val MCC: String
    val MNC: String
    val IMEI: String
    val IMSI: String
    /**
     * Cellular class and signal strength are nullable, so callers must handle a missing reading.
     */
    val cellularNetworkClass: CellularNetworkClass?
    val cellularSignalStrength: Int?
    val networkTechnology: NetworkTechnology
}
