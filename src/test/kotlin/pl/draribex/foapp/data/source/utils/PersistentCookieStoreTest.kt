/*
 * Writes cookies into PersistentCookieStore through java.net.CookieManager, then opens new stores
 * with the same context and name. The cookies outlive the instance that saved them and stay gone
 * once removed.
 */
package pl.draribex.foapp.data.source.utils

import android.app.Application
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersistentCookieStoreTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The cookies below carry Path=/, so they apply to the whole host and not only to this path.
     */
    private val uri = URI("http://127.0.0.1:8080/api/subscribers/bookmarks")

    @Test
    fun cookiesOutliveTheStoreUntilRemoved() {
        // Set the way OkHttp's JavaNetCookieJar sets them: through a CookieManager over the store.
        CookieManager(PersistentCookieStore(app, "ServiceCookies"), CookiePolicy.ACCEPT_ALL)
            .put(uri, mapOf("Set-Cookie" to listOf("cache_bookmark_watched=h1; Path=/", "session=s1; Path=/; Max-Age=0")))

        // A second instance with the same name reads what the first one saved.
        val reopened = PersistentCookieStore(app, "ServiceCookies")
        assertEquals(listOf("cache_bookmark_watched" to "h1"), reopened.cookies.map { it.name to it.value })

        // Removal the way BookmarkRepoImpl drops the hash cookies: per URI of the store.
        reopened.urIs.forEach { u -> reopened.get(u).forEach { reopened.remove(u, it) } }
        // A third instance confirms the removal reached storage and not only the second instance's
        // memory.
        assertTrue(PersistentCookieStore(app, "ServiceCookies").cookies.isEmpty())
    }
}
