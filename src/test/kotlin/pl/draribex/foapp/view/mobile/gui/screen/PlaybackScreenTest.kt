/*
 * Drives the app under Robolectric against the test backend, stopping Koin after each test so the
 * next startMain begins with a new graph. Each test starts Main, opens a details screen by tapping
 * a card title, then play taps a button, waits for Main to ask for an activity and builds
 * PlaybackActivity itself from that intent. player and playing read the OttPlaybackFragment's view
 * models for the player state and the current item's title. Time moves only when a test idles the
 * main looper or advances a TestScheduler, so every position and timer the asserts rely on is set
 * by the test itself.
 */
package pl.draribex.foapp.view.mobile.gui.screen

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.Player
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import pl.draribex.foapp.AppHostRunner
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetBookmarkPlayTimeByIdUseCase
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.screen.main.MainActivity
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackActivity
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackFragment
import server.Backend
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Playback from a film's or serial's details: the player, the watched bookmark that a replay offers to resume from, the adult-content question, the next episode, whose start stops the bookmarks of the one before, and the seasons panel. */
@RunWith(AppHostRunner::class)
class PlaybackScreenTest {
    companion object {
        /**
         * Runs once before any test of the class, so all tests share one backend.
         */
        @JvmStatic @BeforeClass fun backend() { Backend.startForApp() }
    }

    /**
     * Stops the global Koin context after every test, so no state from one test's app carries into
     * the next.
     */
    @After fun stopApp() = stopKoin()

    /** Opens the details of the film whose card Home shows, once Home has loaded it. */
    private fun openDetails(main: MainActivity, title: String) {
        // Home loads its rows asynchronously, so the title is waited for before tapping it; the
        // Play label then shows that the details screen is up.
        settle { texts(main.window.decorView).contains(title) }
        tap(main.window.decorView, title)
        settle { texts(main.window.decorView).contains("Play") }
    }

    /** Taps Play on the details (or [text] in [view]) and shows the playback that MainActivity starts. */
    private fun play(main: MainActivity, view: View = main.window.decorView, text: String = "Play"): ActivityController<PlaybackActivity> {
        tap(view, text)
        // Robolectric only records a started activity's intent and does not launch it, so the test
        // waits for the intent before building the activity.
        settle { shadowOf(main).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off the queue, so a later play call waits for a new
        // one; the chain runs the lifecycle up to a visible window.
        return Robolectric.buildActivity(PlaybackActivity::class.java, shadowOf(main).nextStartedActivity)
            .create().start().postCreate(null).resume().visible()
    }

    /**
     * Null until the playback fragment is attached and its view model holds an IxdaDorPlayer, so
     * settle conditions can poll it before playback is set up.
     */
    private fun player(playback: PlaybackActivity): IxdaDorPlayer? =
        playback.supportFragmentManager.fragments.filterIsInstance<OttPlaybackFragment>().firstOrNull()
            ?.ottViewModel?.ixdaDorPlayer as IxdaDorPlayer?

    private fun playing(playback: PlaybackActivity) =
        playback.supportFragmentManager.fragments.filterIsInstance<OttPlaybackFragment>().first().playbackViewModel.playbackData?.item?.title

    @Test
    fun playOnAFilmsDetailsOpensPlaybackAtPlaying() {
        val main = startMain()
        openDetails(main, "Northern Lights")
        val playback = play(main).get()
        // The assert repeats the condition, so the test fails here if the state never reached
        // PLAYING.
        settle { player(playback)?.playbackState == Player.State.PLAYING }
        assertEquals(Player.State.PLAYING, player(playback)?.playbackState)
    }

    @Test
    fun leavingAfterPlayingThenReplayingAsksAndResumesAtTheBookmark() {
        val main = signIn(startMain())
        openDetails(main, "Northern Lights")

        val first = play(main)
        settle { player(first.get())?.playbackState == Player.State.PLAYING }
        // The player stand-in's position runs on the clock that the looper advances.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        // Leaving and then pausing, stopping and destroying the first playback lets its teardown
        // run before the replay starts.
        first.get().onBackPressed()
        first.pause().stop().destroy()

        val replay = play(main).get()
        fun dialog() = replay.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog
        settle { dialog() != null }
        // The label carries the bookmarked time, so it is found by its prefix.
        val resume = texts(dialog()!!.window!!.decorView).first { it.startsWith("Continue from") }
        tap(dialog()!!.window!!.decorView, resume)
        settle { player(replay)?.playbackState == Player.State.PLAYING }
        assertEquals(Player.State.PLAYING, player(replay)?.playbackState)
        // 40 s were idled before leaving, so resuming puts the position at 40 000 ms or later; the
        // message shows the actual position on failure.
        assertTrue("resumed at ${player(replay)?.currentPosition} ms", player(replay)!!.currentPosition!! >= 40_000)
    }

    @Test
    fun anAdultFilmsPlayAsksAndYesShowsThePaymentRefusalWithItsCode() {
        val main = startMain()
        // The adult film's card is off screen in Home's rows, so the list is scrolled to it before
        // openDetails looks for its title.
        scrollTo(main.findViewById<RecyclerView>(R.id.rowsList)!!, "Midnight Ledger")
        openDetails(main, "Midnight Ledger")
        // Each call taps Play again and returns the question dialog's view, so both answers can be
        // tried.
        fun ask(): View {
            tap(main.window.decorView, "Play")
            settle { ShadowDialog.getLatestDialog()?.isShowing == true }
            return ShadowDialog.getLatestDialog().window!!.decorView
        }
        tap(ask(), "No")
        settle()
        // peek checks that No started nothing, without taking anything off the queue.
        assertNull(shadowOf(main).peekNextStartedActivity())

        // Not paid: the API refuses the playback, and its error dialog shows the code.
        val playback = play(main, ask(), "Yes").get()
        // The error sits as a child fragment tagged PLAYBACK_ERROR of some playback fragment, so
        // each fragment's child manager is searched.
        settle { playback.supportFragmentManager.fragments.any { it.childFragmentManager.findFragmentByTag("PLAYBACK_ERROR") != null } }
        val shown = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("ITEM_NOT_PAID") })
    }

    @Test
    fun anEpisodesCreditsMoveOnToTheNextAndTheSeasonsPanelPlaysThePickedEpisode() {
        val main = startMain()
        openDetails(main, "Harbour Street")
        settle { texts(main.window.decorView).containsAll(listOf("Play", "The Night Shift")) }
        val playback = play(main).get()
        fun playing() = playing(playback)
        settle { player(playback)?.playbackState == Player.State.PLAYING }
        assertEquals("The Night Shift", playing())
        // The credits are the last 2 of the episode's 45 minutes; the next episode's countdown then runs 15 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2585))
        val countdown = playback.findViewById<TextView>(R.id.nextEpisodeButton)!!.text.toString()
        assertTrue(countdown, countdown.startsWith("Next episode in "))
        // Idling the 15 s countdown to its end starts the next episode.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        settle { playing() == "Low Tide" }
        assertEquals("Low Tide", playing())

        // This button opens the seasons panel; a season's tab lists its episodes.
        playback.findViewById<View>(R.id.showRelatedItemsButton)!!.performClick()
        settle { texts(playback.window.decorView).contains("Season 2") }
        tap(playback.window.decorView, "Season 2")
        settle { texts(playback.window.decorView).contains("Fog Warning") }
        tap(playback.window.decorView, "Fog Warning")
        settle { playing() == "Fog Warning" }
        assertEquals("Fog Warning", playing())
    }

    @Test
    fun theWatchedBookmarksTimerOfAnEpisodeStopsWhenTheNextOnePlays() {
        val main = signIn(startMain())
        openDetails(main, "Harbour Street")
        settle { texts(main.window.decorView).containsAll(listOf("Play", "The Night Shift")) }
        // The bookmarks' 150 s timer runs on the computation scheduler: here a clock that the test moves.
        val clock = TestScheduler()
        // Every computation-scheduler timer created from here on uses clock, so none of them fires
        // until advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val playback = play(main).get()
            settle { player(playback)?.playbackState == Player.State.PLAYING }
            // 2600 s passes the credits start at 2580 s and the countdown's end at 2595 s, so Low
            // Tide is playing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2600))
            settle { playing(playback) == "Low Tide" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
            // Low Tide has played 40 s; moving past the 150 s period would make a timer still kept
            // from The Night Shift post that position under its id.
            clock.advanceTimeBy(150, TimeUnit.SECONDS)
            settle(3_000)
            // Taken from the live Koin graph, so it reads what the app itself stored.
            val playTime = GlobalContext.get().get<GetBookmarkPlayTimeByIdUseCase>()
            // Low Tide's position is not posted as The Night Shift's.
            assertEquals(0, playTime(2111, VideoType.MOVIE).blockingGet())
        } finally {
            // Restores the default handler even when an assert fails, so later tests get real
            // computation timers.
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }
}
