/*
 * Shared steps of the screen tests: starting the app through its splash into MainActivity, signing
 * in, and finding, tapping and scrolling to views by the text they show. Every wait is a settle,
 * which mixes looper time with real sleeps and returns when its condition holds or its time runs
 * out, never failing. texts, tap and scrollTo all go through textViews, so they see only views
 * whose ancestors up to the given root are visible.
 */
package pl.draribex.foapp.view.mobile.gui.screen

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.screen.main.MainActivity
import pl.draribex.foapp.view.mobile.gui.screen.main.SplashActivity
import server.Backend
import java.io.File
import java.time.Duration

/** Runs the main looper with real pauses (the app's HTTP work runs in the background) until [done] or [limitMs] pass. */
fun settle(limitMs: Long = 20_000, done: () -> Boolean = { false }) {
    val end = System.currentTimeMillis() + limitMs
    // The limit is wall-clock time; each pass advances the looper 100 ms and sleeps at least 50
    // ms, so looper time runs at most twice as fast as real time.
    while (System.currentTimeMillis() < end && !done()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }
    // Runs even when done holds at once, so settle(0) is just 700 ms of looper time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
}

/** Points the app at a backend stand-in of its own, so that what a test changes stays out of the other tests' account. */
fun startOwnBackend() {
    val own = Backend(File("stubs/server/data")).start()
    // These system properties stay set for the rest of the JVM, since nothing here clears them.
    System.setProperty("api.base.url", own.apiUrl())
    System.setProperty("ipresso.base.url", own.ipressoUrl())
}

/** Starts the splash (given a [deeplink], as its VIEW data), follows it to MainActivity, shows it and lets it settle. */
fun startMain(deeplink: String? = null): MainActivity {
    val start = Intent(Intent.ACTION_VIEW, deeplink?.let { Uri.parse("http://localhost/deeplink/$it") })
    val splash = Robolectric.buildActivity(SplashActivity::class.java, start).create().start().postCreate(null).resume().get()
    settle { shadowOf(splash).peekNextStartedActivity() != null }
    val intent = shadowOf(splash).nextStartedActivity
    val main = Robolectric.buildActivity(MainActivity::class.java, intent).create().start().postCreate(null).resume().visible()
    // A deeplink makes this condition true at once; otherwise it waits until more than four texts
    // are shown, and settle(2_000) below always runs its full 2 s.
    settle { deeplink != null || texts(main.get().window.decorView).size > 4 }
    settle(2_000)
    return main.get()
}

/** Signs in through the drawer's "Log in" (by default with the stand-in's account) and waits until the login screen is left or shows its error. */
fun signIn(main: MainActivity, password: String = "harbour123", login: String = "viewer@example.com"): MainActivity {
    tap(main.binding.drawerMenuList, "Log in")
    settle { main.navController.currentDestination?.id == R.id.loginScreenFragment }
    main.findViewById<EditText>(R.id.loginInput)!!.setText(login)
    main.findViewById<EditText>(R.id.passwordInput)!!.setText(password)
    main.findViewById<View>(R.id.loginCredentialsButton)!!.performClick()
    settle { main.navController.currentDestination?.id != R.id.loginScreenFragment || texts(main.window.decorView).any { it.startsWith("Something went wrong") } }
    // Returns on either outcome, so the caller has to check which one it got.
    return main
}

/** The shown views holding text, depth first. */
fun textViews(view: View): List<TextView> = when {
    // A hidden view drops its whole subtree, even children that are themselves visible; empty
    // texts are skipped as well.
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
    view is TextView && view.text.isNotEmpty() -> listOf(view)
    else -> emptyList()
}

fun texts(view: View): List<String> = textViews(view).map { it.text.toString() }

/** Taps the first view showing [text] that is clickable, or has a clickable parent: that parent. */
fun tap(root: View, text: String) {
    // Walks up from each matching text to the first ancestor with a click listener, stopping where
    // the parent is no longer a View; firstNotNullOf throws if no match yields one.
    textViews(root).filter { it.text.toString() == text }.firstNotNullOf { shown ->
        generateSequence<View>(shown) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
    }.performClick()
}

/** Scrolls the list down, a bit at a time, until it shows [text]. */
fun scrollTo(list: RecyclerView, text: String) {
    // At most 20 steps of 150 px, 3000 px in all; if the text never shows, it returns without
    // failing.
    repeat(20) {
        if (texts(list).contains(text)) return
        list.scrollBy(0, 150)
        settle(300)
    }
}
