/*
 * Boots the manifest's Application under Robolectric and checks what its start-up leaves behind:
 * settings handed to the login, player and tracking libraries, a preference flag, a Koin graph in
 * which every definition resolves, and push handling that ends in a notification. Backend is
 * started once for the class, before the first Application is created. Each test gets a fresh
 * Application, which starts Koin again, so Koin has to be stopped after every test or the next
 * start would fail.
 */
package pl.draribex.foapp.appstructure

import android.app.NotificationManager
import android.content.Context
import com.gemius.sdk.Config
import com.google.firebase.messaging.RemoteMessage
import com.ixdador.player.lib.IxdaDorPlayer
import kotlin.reflect.KClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.draribex.foapp.firebase.FMService
import pl.draribex.foapp.view.mobile.gui.screen.main.SplashActivity
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackViewModel
import pl.draribex.foapp.view.mobile.social.GoogleLoginDelegate
import se.mtg.freetv.tv3_lt.R
import server.Backend

/**
 * The Application from the manifest, booted by Robolectric against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        /**
         * Runs once before any test, so the server is up before Robolectric creates the first
         * Application.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.startForApp()
        }
    }

    // Each test boots its own Application, and so starts Koin again.
    @After
    fun stopAppKoin() = stopKoin()

    @Test
    fun `the app starts and hands its settings to the libraries`() {
        // Robolectric builds this Application from the manifest. The type check confirms it is the
        // app's own class, unlike the tests that replace it with a plain Application through
        // @Config.
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        // Passes only if start-up copies the string resource into GoogleLoginDelegate.
        assertEquals(app.getString(R.string.default_web_client_id), GoogleLoginDelegate.webclient)
        // Lists compare by size and order, so the player must get exactly this one host.
        assertEquals(listOf("redcdn.pl"), IxdaDorPlayer.ixdaDorHosts)
        // The flag lives in its own preferences file and reads as false when absent, so a true
        // value shows start-up wrote it on a first run.
        assertTrue(
            app.getSharedPreferences("upadate_to_atende", Context.MODE_PRIVATE)
                .getBoolean("_UpdateToAtendeVersionWasDone_", false)
        )
        // A fresh device holds no consent, so the consent proxy turns Gemius tracking off.
        assertFalse(Config.isUserTrackingEnabled())
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun `every definition of the app's modules resolves`() {
        // This is the Koin that the current test's App started. It is still live because stopKoin
        // only runs after the test.
        val koin = GlobalContext.get()
        // The parameter the screens hand over: the OTT playback view model takes the playback one,
        // the onboarding steps the process one; the rest read none.
        val parameters = { type: KClass<*> ->
            if (type == OttPlaybackViewModel::class) parametersOf(koin.get<PlaybackViewModel>())
            else parametersOf(koin.get<OnboardingProcessViewModel>())
        }
        // Each instance factory in the registry is reduced to its bean definition. distinct drops
        // a definition that appears under more than one key, so each definition is resolved only
        // once.
        val failures = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .mapNotNull { definition ->
                runCatching {
                    // Each definition is fetched by its primary type and qualifier, with the
                    // parameter chosen above. runCatching turns a failed resolve into a line
                    // naming the type and the exception, so one broken definition does not hide
                    // the others.
                    koin.get<Any>(definition.primaryType, definition.qualifier) { parameters(definition.primaryType) }
                }.exceptionOrNull()?.let { "${definition.primaryType.simpleName}: $it" }
            }
        // Comparing with an empty list, rather than asserting isEmpty, prints every failing type
        // in the assertion message.
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun `a push shows a notification that opens its deeplink on the splash screen`() {
        // The data carries an id of "7", which is the notification id looked up below, and a
        // click_action holding the deeplink that must reach the tap intent.
        val push = RemoteMessage.Builder("app@push.example").addData("id", "7").addData("title", "New film")
            .addData("body", "Now on air").addData("click_action", "https://app.example/deeplink/vod/7").build()
        // setupService creates the service and runs its lifecycle, and the message is then handed
        // to onMessageReceived directly, with no Firebase delivery involved.
        Robolectric.setupService(FMService::class.java).onMessageReceived(push)
        // The shadow NotificationManager keeps every posted notification, and getNotification(7)
        // finds the one posted under the id sent in the push.
        val notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
            .getNotification(7)
        assertEquals("New film", shadowOf(notification).contentTitle)
        // savedIntent is the intent inside the PendingIntent, so the two checks below show where a
        // tap leads: the splash activity, carrying the deeplink as its data.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, intent.component?.className)
        assertEquals("https://app.example/deeplink/vod/7", intent.dataString)
    }
}
