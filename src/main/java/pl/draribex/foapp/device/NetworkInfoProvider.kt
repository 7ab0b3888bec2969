/*
 * Queries ConnectivityManager and TelephonyManager afresh on every property read, so nothing is
 * cached. networkType comes from the active network's transports, the cellular class and
 * technology from the telephony data network type, and the operator name, MCC and MNC from the
 * operator strings. Telephony calls that can throw are wrapped in runCatching, which turns any
 * failure into null.
 */
package pl.draribex.foapp.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo
import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo.CellularNetworkClass
import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo.NetworkTechnology
import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo.NetworkType

/**
 * Reads the current network from ConnectivityManager and TelephonyManager on every access. Values
 * the app may not read (APN, IMEI, IMSI, or the radio type without the phone state permission)
 * come back empty or null.
 */
class NetworkInfoProvider(context: Context) : NetworkInfoRepo {

    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /**
     * Null when no network is active or its capabilities can no longer be read.
     */
    private val capabilities: NetworkCapabilities?
        get() = connectivity.activeNetwork?.let { connectivity.getNetworkCapabilities(it) }

    private val dataNetworkType: Int?
        get() = runCatching { telephony.dataNetworkType }.getOrNull()

    override val networkType: NetworkType?
        get() = capabilities?.run {
            // The order settles overlaps: a network reporting both Wi-Fi and cellular transports
            // counts as WIFI.
            when {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
                hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> NetworkType.BLUETOOTH
                else -> NetworkType.OTHER
            }
        }

    /**
     * Constant empty strings; the device is never asked for these values.
     */
    override val APN: String = ""
    override val IMEI: String = ""
    override val IMSI: String = ""

    override val networkName: String
        get() = telephony.networkOperatorName.orEmpty()

    /**
     * The operator code is MCC (3 digits) followed by MNC.
     */
    override val MCC: String
        get() = telephony.networkOperator.orEmpty().take(3)

    /**
     * Everything after the first three characters, e.g. "12345" gives MCC "123" and MNC "45"; an
     * empty operator gives two empty strings.
     */
    override val MNC: String
        get() = telephony.networkOperator.orEmpty().drop(3)

    override val cellularNetworkClass: CellularNetworkClass?
        get() = when (dataNetworkType) {
            // Types not listed, and a null from a failed read, land in else and give null; e.g.
            // NETWORK_TYPE_LTE gives G4.
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_1xRTT -> CellularNetworkClass.SLOW_2G
            TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> CellularNetworkClass.G2
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> CellularNetworkClass.G3
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> CellularNetworkClass.G4
            TelephonyManager.NETWORK_TYPE_NR -> CellularNetworkClass.G5
            else -> null
        }

    override val cellularSignalStrength: Int?
        get() = runCatching { telephony.signalStrength?.level }.getOrNull()

    override val networkTechnology: NetworkTechnology
        get() = when (networkType) {
            NetworkType.WIFI -> NetworkTechnology.WIFI
            NetworkType.ETHERNET -> NetworkTechnology.ETHERNET
            else -> when (dataNetworkType) {
                TelephonyManager.NETWORK_TYPE_EDGE -> NetworkTechnology.EDGE
                TelephonyManager.NETWORK_TYPE_GPRS -> NetworkTechnology.GPRS
                TelephonyManager.NETWORK_TYPE_HSDPA -> NetworkTechnology.HSDPA
                TelephonyManager.NETWORK_TYPE_HSPA -> NetworkTechnology.HSPA
                TelephonyManager.NETWORK_TYPE_HSPAP -> NetworkTechnology.HSPAPLUS
                TelephonyManager.NETWORK_TYPE_HSUPA -> NetworkTechnology.HSUPA
                TelephonyManager.NETWORK_TYPE_LTE -> NetworkTechnology.LTE
                TelephonyManager.NETWORK_TYPE_UMTS -> NetworkTechnology.UMTS
                else -> NetworkTechnology.OTHER
            }
        }
}
