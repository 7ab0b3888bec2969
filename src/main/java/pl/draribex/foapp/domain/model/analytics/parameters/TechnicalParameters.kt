/*
 * Reads a NetworkInfoRepo once, at construction, and turns its values into report-ready strings
 * and numbers. Because every property is set only then, later network changes show up only in a
 * new instance. Technology, network type and cellular class are mapped to fixed labels, while the
 * name, signal strength and operator identifiers are copied straight from the repo.
 */
package pl.draribex.foapp.domain.model.analytics.parameters

import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo
import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo.CellularNetworkClass
import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo.NetworkTechnology
import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo.NetworkType

class TechnicalParameters(val networkInfoRepo: NetworkInfoRepo) {
    /**
     * This is never null: any technology not listed, including null if the repo returns one,
     * becomes "Other".
     */
    val technology: String = when (networkInfoRepo.networkTechnology) {
        NetworkTechnology.EDGE -> "EDGE"
        NetworkTechnology.ETHERNET -> "Ethernet"
        NetworkTechnology.GPRS -> "GPRS"
        NetworkTechnology.HSDPA -> "HSDPA"
        NetworkTechnology.HSPA -> "HSPA"
        NetworkTechnology.HSPAPLUS -> "HSPA+"
        NetworkTechnology.HSUPA -> "HSUPA"
        NetworkTechnology.LTE -> "LTE"
        NetworkTechnology.UMTS -> "UMTS"
        NetworkTechnology.WIFI -> "WIFI"
        else -> "Other"
    }

    /**
     * Unlike technology, a null type stays null, and only a non-null type that is not listed
     * becomes "Other".
     */
    val networkType: String? = when (networkInfoRepo.networkType) {
        NetworkType.BLUETOOTH -> "Bluetooth"
        NetworkType.CELLULAR -> "Cellular"
        NetworkType.ETHERNET -> "Ethernet"
        NetworkType.WIFI -> "Wifi"
        null -> null
        else -> "Other"
    }

    val networkName: String? = networkInfoRepo.networkName
    val networkSignal: Int? = networkInfoRepo.cellularSignalStrength
    /**
     * Any class not listed, including null, gives null rather than "Other".
     */
    val signalLevel: String? = when (networkInfoRepo.cellularNetworkClass) {
        CellularNetworkClass.SLOW_2G -> "Slow-2G"
        CellularNetworkClass.G2 -> "2G"
        CellularNetworkClass.G3 -> "3G"
        CellularNetworkClass.G4 -> "4G"
        CellularNetworkClass.G5 -> "5G"
        else -> null
    }
    val imsi: String? = networkInfoRepo.IMSI
    val imei: String? = networkInfoRepo.IMEI
    val mcc: String? = networkInfoRepo.MCC
    val mnc: String? = networkInfoRepo.MNC
    val apn: String? = networkInfoRepo.APN
}
