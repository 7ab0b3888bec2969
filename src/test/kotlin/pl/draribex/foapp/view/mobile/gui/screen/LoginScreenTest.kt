/*
 * Signs in through signIn against the account of Backend.startForApp, once with its password and
 * once with a wrong one, and checks where the app lands. ERROR is the error text's prefix, and
 * MyAccountScreenTest uses it as well.
 */
package pl.draribex.foapp.view.mobile.gui.screen

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import pl.draribex.foapp.AppHostRunner
import pl.draribex.foapp.view.mobile.R
import server.Backend

/** Sign-in from the drawer's "Log in", against the API stand-in's account. */
@RunWith(AppHostRunner::class)
class LoginScreenTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.startForApp() }
        const val ERROR = "Something went wrong"
    }

    @After fun stopApp() = stopKoin()

    @Test
    fun theAccountSignsInAndLandsOnHome() {
        val main = signIn(startMain())
        assertEquals(R.id.sectionScreenFragment, main.navController.currentDestination!!.id)
        assertTrue(texts(main.binding.drawerMenuList).contains("My account"))
        // Back leaves Home for the Home that was open before the login screen, which is gone from the back stack.
        main.onBackPressed()
        settle(2_000)
        assertEquals(R.id.sectionScreenFragment, main.navController.currentDestination!!.id)
        // After the sign-in, currentBackStack holds no entry for the login screen.
        assertEquals(null, main.navController.currentBackStack.value.find { it.destination.id == R.id.loginScreenFragment })
    }

    @Test
    fun aWrongPasswordStaysWithItsError() {
        val main = signIn(startMain(), "wrong")
        assertEquals(R.id.loginScreenFragment, main.navController.currentDestination!!.id)
        // The error shows the app's prefix followed by the server's code and message key in
        // parentheses.
        assertTrue(texts(main.window.decorView).contains("$ERROR (SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD:subscriber.invalid.login.or.password)"))
    }
}
