/*
 * Signs in, opens My account and answers the Forget me dialog first with Cancel, then with Delete.
 * It then checks the drawer and a later sign-in. Its own backend, from startOwnBackend, keeps the
 * deleted account away from other classes.
 */
package pl.draribex.foapp.view.mobile.gui.screen

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowDialog
import pl.draribex.foapp.AppHostRunner
import pl.draribex.foapp.view.mobile.R

/** My account's "Forget me": Cancel keeps the account; Delete signs out, and the account no longer signs in. */
@RunWith(AppHostRunner::class)
class MyAccountScreenTest {
    companion object {
        /** A stand-in of its own, so that the account forgotten here stays for the other tests. */
        @JvmStatic @BeforeClass fun backend() = startOwnBackend()
    }

    @After fun stopApp() = stopKoin()

    @Test
    fun forgetMeSignsOutWithNoErrorAndTheAccountNoLongerSignsIn() {
        val main = signIn(startMain())
        tap(main.binding.drawerMenuList, "My account")
        settle { texts(main.window.decorView).contains("Forget me") }
        // Gives the latest dialog's view while it shows and null once it is dismissed, which is
        // how the settles tell that a button closed it.
        fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        tap(main.window.decorView, "Forget me")
        settle { dialog() != null }
        tap(dialog()!!, "Cancel")
        settle { dialog() == null }
        assertTrue(texts(main.binding.drawerMenuList).contains("My account"))

        tap(main.window.decorView, "Forget me")
        settle { dialog() != null }
        tap(dialog()!!, "Delete")
        settle { texts(main.binding.drawerMenuList).contains("Log in") }
        assertTrue(texts(main.binding.drawerMenuList).contains("Log in"))
        // Any error would be in a dialog still showing, or else in the main window.
        assertFalse(texts(dialog() ?: main.window.decorView).any { it.startsWith("Something went wrong") })

        signIn(main)
        // Signing in again with the same credentials stays on the login screen and shows the
        // invalid-login error.
        assertEquals(R.id.loginScreenFragment, main.navController.currentDestination!!.id)
        assertTrue(texts(main.window.decorView).contains("${LoginScreenTest.ERROR} (SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD:subscriber.invalid.login.or.password)"))
    }
}
