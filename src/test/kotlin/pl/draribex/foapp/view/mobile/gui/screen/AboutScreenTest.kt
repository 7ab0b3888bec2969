package pl.draribex.foapp.view.mobile.gui.screen

import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import pl.draribex.foapp.AppHostRunner
import pl.draribex.foapp.view.mobile.R
import server.Backend

/** Settings' version item opens About, which shows the served HTML document as formatted text. */
@RunWith(AppHostRunner::class)
class AboutScreenTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.startForApp() }
    }

    @After fun stopApp() = stopKoin()

    @Test
    fun aboutShowsTheDocumentWithoutTags() {
        val main = startMain()
        tap(main.binding.drawerMenuList, "Settings")
        settle { texts(main.window.decorView).contains("App version 1.0 (1)") }
        val settingsList = main.findViewById<RecyclerView>(R.id.settingsListView)!!
        tap(main.window.decorView, "App version 1.0 (1)")
        settle { main.findViewById<TextView>(R.id.content)?.text?.isNotEmpty() == true }
        // Settings' view, gone to the back stack, lets go of the adapters that its fragment keeps.
        assertNull(settingsList.adapter)
        val content = main.findViewById<TextView>(R.id.content)!!.text
        assertEquals("About\n\nFilms, series and live TV on your phone.\n\nQuestions? See the help pages.", content.toString().trim())
        // The site-relative link points at the API's site (AboutResponseParser), and stays a link.
        val link = (content as Spanned).getSpans(0, content.length, URLSpan::class.java).single()
        assertEquals(true, link.url.startsWith("http"))
    }
}
