package pl.draribex.foapp.view.mobile.gui.screen

import android.os.Looper
import androidx.fragment.app.DialogFragment
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.Player
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pl.draribex.foapp.AppHostRunner
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.screen.main.MainActivity
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackActivity
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackFragment
import server.Backend
import java.time.Duration

/** Playback from a film's details: the player, and the watched bookmark that a replay offers to resume from. */
@RunWith(AppHostRunner::class)
class PlaybackScreenTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.startForApp() }
    }

    @After fun stopApp() = stopKoin()

    /** Opens the details of the film whose card Home shows. */
    private fun openDetails(main: MainActivity, title: String) {
        tap(main.window.decorView, title)
        settle { texts(main.window.decorView).contains("Play") }
    }

    /** Taps Play on the details and shows the playback that MainActivity starts. */
    private fun play(main: MainActivity): ActivityController<PlaybackActivity> {
        tap(main.window.decorView, "Play")
        settle { shadowOf(main).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(PlaybackActivity::class.java, shadowOf(main).nextStartedActivity)
            .create().start().postCreate(null).resume().visible()
    }

    private fun player(playback: PlaybackActivity): IxdaDorPlayer? =
        playback.supportFragmentManager.fragments.filterIsInstance<OttPlaybackFragment>().firstOrNull()
            ?.ottViewModel?.ixdaDorPlayer as IxdaDorPlayer?

    @Test
    fun playOnAFilmsDetailsOpensPlaybackAtPlaying() {
        val main = startMain()
        openDetails(main, "Northern Lights")
        val playback = play(main).get()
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
        first.get().onBackPressed()
        first.pause().stop().destroy()

        val replay = play(main).get()
        fun dialog() = replay.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog
        settle { dialog() != null }
        val resume = texts(dialog()!!.window!!.decorView).first { it.startsWith("Continue from") }
        tap(dialog()!!.window!!.decorView, resume)
        settle { player(replay)?.playbackState == Player.State.PLAYING }
        assertEquals(Player.State.PLAYING, player(replay)?.playbackState)
        assertTrue("resumed at ${player(replay)?.currentPosition} ms", player(replay)!!.currentPosition!! >= 40_000)
    }
}
