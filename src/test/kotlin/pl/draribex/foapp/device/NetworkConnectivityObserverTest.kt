/*
 * Subscribes to NetworkConnectivityObserver's connectivity stream and drives, by hand, the
 * callbacks it registered on the shadow ConnectivityManager. The stream gives the current state
 * first, then one value per lost and regained network.
 */
package pl.draribex.foapp.device

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkConnectivityObserverTest {

    @Test
    fun tracksTheDefaultNetworkGoingAndComingBack() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The first value, true, comes on subscription from the shadow's default active network,
        // before any callback fires.
        val states = NetworkConnectivityObserver(app, TimberDevLogger()).trackInternetConnectivity().test()
        val network = ShadowNetwork.newInstance(1)

        // The active network info is cleared before the loss is reported, so a re-check at that
        // point also finds no connection.
        connectivity.setActiveNetworkInfo(null)
        // networkCallbacks holds the callbacks the observer registered when subscribed. Each one
        // is told of the loss, then the return, of the same network.
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }

        states.assertValues(true, false, true)
    }
}
