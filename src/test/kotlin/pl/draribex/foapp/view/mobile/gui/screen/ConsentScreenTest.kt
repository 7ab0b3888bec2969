/*
 * Exercises the OneTrust consent flow across simulated restarts and checks its effects on Gemius
 * and on iPresso. restart stops Koin and reruns the application's onCreate, so stored data stays,
 * then asserts that the new start shows no OT_BANNER fragment. repo is a getter that reads the
 * current Koin context on each use, because each restart replaces that context. The backend field
 * gives access to the recorded iPresso activities and contacts, which the tests compare before and
 * after.
 */
package pl.draribex.foapp.view.mobile.gui.screen

import android.app.AlertDialog
import android.content.DialogInterface
import com.gemius.sdk.Config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.draribex.foapp.AppHostRunner
import pl.draribex.foapp.domain.model.analytics.onetrust.OneTrustPurpose
import pl.draribex.foapp.domain.model.analytics.onetrust.OneTrustSdkId
import pl.draribex.foapp.domain.repo.analytics.OneTrustRepo
import pl.draribex.foapp.firebase.FMService
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.screen.main.MainActivity
import server.Backend

/** The consent banner of a first start, the choices kept for the next start, and the analytics that follow them. */
@RunWith(AppHostRunner::class)
class ConsentScreenTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.startForApp() }
        /**
         * This is the Gemius entry whose tracking permission the tests read back.
         */
        val GEMIUS = OneTrustSdkId("00000000-0000-0000-0000-000000000003", "Gemius")
    }

    private val backend = Backend.startForApp()

    @After fun stopApp() = stopKoin()

    /** Starts the app again as a new process would (the stored data stays); no banner shows. */
    private fun restart(): MainActivity {
        stopKoin()
        RuntimeEnvironment.getApplication().onCreate()
        return startMain().also { assertNull(it.supportFragmentManager.findFragmentByTag("OT_BANNER")) }
    }

    private val repo get() = GlobalContext.get().get<OneTrustRepo>()

    /**
     * Answers a first start's banner with [button], starts again, opens Settings (a screen whose view
     * report outlives it) and hands FMService a new push token; tells whether Gemius may track.
     */
    private fun answerAndStartAgain(button: String, token: String): Boolean {
        val first = startMain()
        tap(first.supportFragmentManager.findFragmentByTag("OT_BANNER")!!.requireView(), button)
        settle(1_000)
        // Gemius follows the choice at once, not only from the next start.
        assertEquals(button == "Accept all", Config.isUserTrackingEnabled())
        val main = restart()
        main.navController.navigate(R.id.settingsScreenFragment)
        settle(1_000)
        // The service is created through Robolectric and handed the token directly.
        Robolectric.setupService(FMService::class.java).onNewToken(token)
        // blockingFirst takes the first value that the repo's stream emits for Gemius.
        return repo.trackIsSkdIdAllowed(GEMIUS).blockingFirst()
    }

    @Test
    fun acceptAllIsKeptAndScreenViewsAndThePushTokenReachIpresso() {
        // Activities already recorded are counted so that drop(sent) searches only those sent
        // after this point.
        val sent = backend.ipressoActivities().size
        assertTrue(answerAndStartAgain("Accept all", "token-accepted"))
        // An activity counts when its parameter map has param_view_type SETTINGS. That is the view
        // report of the Settings screen opened in answerAndStartAgain.
        val settingsViewed = { backend.ipressoActivities().drop(sent).any { (it["parameter"] as Map<*, *>)["param_view_type"] == "SETTINGS" } }
        val tokenKept = { backend.ipressoContacts().values.any { it["pushToken"] == "token-accepted" } }
        settle { settingsViewed() && tokenKept() }
        assertTrue(settingsViewed())
        assertTrue(tokenKept())
    }

    @Test
    fun rejectAllIsKeptAndNothingReachesIpresso() {
        // These are the contact keys before the test. With everything rejected, no key may be
        // added.
        val contacts = backend.ipressoContacts().keys
        assertFalse(answerAndStartAgain("Reject all", "token-rejected"))
        settle(2_000)
        // An event or the token would first create this new device's contact.
        assertEquals(contacts, backend.ipressoContacts().keys)
    }

    @Test
    fun settingsConsentOpensThePreferenceCentreWhoseChoiceIsKept() {
        val main = startMain()
        main.navController.navigate(R.id.settingsScreenFragment)
        settle(1_000)
        tap(main.window.decorView, "Consent")
        settle(1_000)
        val centre = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(centre).clickOnItem(7) // the eighth group, IAB2V2_9
        centre.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The purposes are read only after a restart, so the choice must have been stored. The
        // neighbouring IAB2V2_8 stays refused.
        restart()
        assertTrue(repo.isPurposeAllowed(OneTrustPurpose.IAB2V2_9))
        assertFalse(repo.isPurposeAllowed(OneTrustPurpose.IAB2V2_8))
    }
}
