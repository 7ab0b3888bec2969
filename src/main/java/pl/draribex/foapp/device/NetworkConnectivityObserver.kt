/*
 * Publishes internet availability through a BehaviorSubject that is seeded from the active network
 * info at construction and then fed by a default-network callback that is never unregistered; each
 * value is logged before it is emitted.
 */
package pl.draribex.foapp.device

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.NetworkConnectivityRepo

/**
 * Follows the default network through ConnectivityManager callbacks; new subscribers get the
 * current state first.
 */
class NetworkConnectivityObserver(
    app: Application,
    private val logger: DevLogger
) : NetworkConnectivityRepo {

    private val connectivityManager =
        app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * This must stay after connectivityManager: the seed calls hasInternetConnectivity, which
     * would otherwise read an uninitialised field during construction.
     */
    private val connectivitySubject = BehaviorSubject.createDefault(hasInternetConnectivity())

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = post(true)

            // Loss re-reads the active network instead of posting false, since another network may
            // already have taken over.
            override fun onLost(network: Network) = post(hasInternetConnectivity())
        })
    }

    private fun post(connected: Boolean) {
        logger.d(TAG, "internet connectivity: $connected")
        connectivitySubject.onNext(connected)
    }

    override fun trackInternetConnectivity(): Observable<Boolean> = connectivitySubject.distinctUntilChanged()

    @Suppress("DEPRECATION")
    override fun hasInternetConnectivity(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    companion object {
        private const val TAG = "NetworkConnectivity"
    }
}
