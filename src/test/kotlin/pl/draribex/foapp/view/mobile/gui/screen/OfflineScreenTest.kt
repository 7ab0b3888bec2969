/*
 * Makes the API reachable only by a host name that the JDK resolves from a hosts file. The test
 * then takes the name away to bring the app to its offline screen, and brings it back. The
 * before-class step writes the name and points api.base.url at the backend by that name instead of
 * 127.0.0.1. The after-class step writes the file back to localhost only and calls
 * Backend.startForApp again.
 */
package pl.draribex.foapp.view.mobile.gui.screen

import android.net.ConnectivityManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.draribex.foapp.AppHostRunner
import pl.draribex.foapp.view.mobile.R
import server.Backend
import java.io.File
import java.net.InetAddress

/** The API reached by a host name that stops resolving, as on a device that has lost its network: the offline screen, and its "Try again". */
@RunWith(AppHostRunner::class)
class OfflineScreenTest {
    companion object {
        private const val HOST = "api.offline.test"

        /** Writes the hosts file that the JDK reads names from (-Djdk.net.hosts.file, pom.xml): localhost and [names]. */
        private fun hosts(names: String = "") = File(System.getProperty("jdk.net.hosts.file")).writeText("127.0.0.1 localhost $names\n")

        @JvmStatic @BeforeClass fun apiByName() {
            hosts(HOST)
            System.setProperty("api.base.url", Backend.startForApp().apiUrl().replace("127.0.0.1", HOST))
        }

        @JvmStatic @AfterClass fun reset() {
            hosts()
            Backend.startForApp()
        }
    }

    @After fun stopApp() = stopKoin()

    @Test
    fun lostHostNameOpensOfflineAndTryAgainReturnsOnceTheNetworkIsBack() {
        val main = startMain()
        // The name stops resolving, and the open connections go with the network.
        hosts()
        // Evicting the pooled connections of the client named IxdaDor_okHTTP makes the next
        // request look the name up again. Otherwise it could reuse a connection opened while the
        // name still resolved.
        GlobalContext.get().get<OkHttpClient>(named("IxdaDor_okHTTP")).connectionPool.evictAll()
        tap(main.binding.drawerMenuList, "Series")
        settle { main.navController.currentDestination?.id == R.id.offlineScreenFragment }
        assertEquals(R.id.offlineScreenFragment, main.navController.currentDestination?.id)
        assertTrue(texts(main.window.decorView).contains("You're offline"))
        // No network: "Try again" stays, with a toast.
        val manager = main.getSystemService(ConnectivityManager::class.java)!!
        val network = manager.activeNetworkInfo
        // The previous network info is kept so that it can be restored. Setting null leaves the
        // shadow with no active network.
        shadowOf(manager).setActiveNetworkInfo(null)
        tap(main.window.decorView, "Try again")
        // The toast is read right after the tap, and the destination must be unchanged.
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.offlineScreenFragment, main.navController.currentDestination?.id)
        // The network back (the JDK keeps the failed look-up for 10 s): "Try again" returns to the catalogue, which loads.
        shadowOf(manager).setActiveNetworkInfo(network)
        hosts(HOST)
        // Waits until the JDK resolves the name again, so that the second Try again reaches the
        // API.
        settle { runCatching { InetAddress.getByName(HOST) }.isSuccess }
        tap(main.window.decorView, "Try again")
        settle { texts(main.window.decorView).contains("Harbour Street") }
        assertEquals(R.id.catalogScreenFragment, main.navController.currentDestination?.id)
        assertTrue(texts(main.window.decorView).contains("Harbour Street"))
    }
}
