/*
 * Runs the splash on its own, with the API address set for the whole class, and checks that the
 * failed init leaves it on screen with its error and retry instead of moving on.
 */
package pl.draribex.foapp.view.mobile.gui.screen

import android.view.View
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.draribex.foapp.view.mobile.gui.screen.main.SplashActivity

/** A failing init (the API setting points at a closed port) keeps the splash up with the error and the retry. */
@RunWith(RobolectricTestRunner::class)
class SplashErrorScreenTest {
    companion object {
        @JvmStatic @BeforeClass fun closedPort() { System.setProperty("api.base.url", "http://127.0.0.1:1/api/") }
        /**
         * Cleared after the class so that the address does not carry into later test classes in
         * the same JVM.
         */
        @JvmStatic @AfterClass fun reset() { System.clearProperty("api.base.url") }
    }

    @After fun stopApp() = stopKoin()

    @Test
    fun failingInitShowsTheErrorAndRetry() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().start().postCreate(null).resume().get()
        settle { splash.binding.errorGroup.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, splash.binding.errorGroup.visibility)
        assertTrue(splash.binding.errorText.text.isNotEmpty())
        assertTrue(splash.binding.buttonRetry.hasOnClickListeners())
        // Nothing was started, so the failed init did not move past the splash.
        assertNull(shadowOf(splash).peekNextStartedActivity())
    }
}
