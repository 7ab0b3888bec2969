/*
 * The view model chooses what to show through fragmentToShow, and the activity only attaches it.
 * The OTT playback fragment fills the content view, and the bookmark question appears as a dialog.
 * Any error from the view model is logged and ends the activity. Playback is requested only once,
 * on the first creation.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

import android.os.Bundle
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.gui.BaseActivity
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel.Companion.F
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackFragment
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartFromBookmarkDialog
import timber.log.Timber

/**
 * Plays the item its intent names ("playbackableId" and "type", the item type's name): the player,
 * or first the question whether to go on from the bookmark.
 */
class PlaybackActivity : BaseActivity() {

    private val playbackViewModel: PlaybackViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The tag checks stop a repeated value, such as one redelivered after recreation, from
        // adding a second player fragment or dialog. commitNow adds the fragment at once, so the
        // next check already finds it.
        playbackViewModel.fragmentToShow.observe(this, Observer { fragmentToShow ->
            when (fragmentToShow) {
                F.OTT_PLAYBACK -> if (supportFragmentManager.findFragmentByTag(PLAYBACK_TAG) == null) {
                    supportFragmentManager.beginTransaction()
                        .replace(android.R.id.content, OttPlaybackFragment(), PLAYBACK_TAG)
                        .commitNow()
                }
                F.BOOKMARK_DIALOG -> if (supportFragmentManager.findFragmentByTag(BOOKMARK_DIALOG_TAG) == null) {
                    StartFromBookmarkDialog().show(supportFragmentManager, BOOKMARK_DIALOG_TAG)
                }
                else -> Unit
            }
        })
        playbackViewModel.errorLiveData.observe(this, Observer { error ->
            Timber.e(error)
            finish()
        })

        // After recreation, the view model outlives the configuration change and already holds the
        // playback, so it is not requested again.
        if (savedInstanceState == null) {
            // A missing id becomes -1, and a missing or unknown type name becomes NOT_KNOWN. Both
            // are passed to playItem as they are.
            val id = intent.getIntExtra(EXTRA_PLAYBACKABLE_ID, -1)
            val type = intent.getStringExtra(EXTRA_TYPE)
                ?.let { name -> IxdaDorItem.Type.values().firstOrNull { it.name == name } }
                ?: IxdaDorItem.Type.NOT_KNOWN
            playbackViewModel.playItem(id, type)
        }
    }

    companion object {
        const val EXTRA_PLAYBACKABLE_ID = "playbackableId"
        const val EXTRA_TYPE = "type"
        private const val PLAYBACK_TAG = "PLAYBACK"
        private const val BOOKMARK_DIALOG_TAG = "BOOKMARK_DIALOG"
    }
}
