/*
 * Playback fragments act on their activity through these helpers: they finish it, fix its
 * orientation and set its result. Reloading and changing episodes go through the PlaybackViewModel
 * shared with the activity. An error either ends playback through the error dialog or offers to
 * reload the last playback data.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.dialog.ErrorDialog
import pl.draribex.foapp.view.mobile.gui.util.error.toErrorUiModel

/**
 * What every playback screen shares: closing, errors, rotation and moving to another episode.
 */
abstract class BasePlaybackFragment : BaseFragment() {

    /**
     * Activity-scoped, so it is the same PlaybackViewModel instance that PlaybackActivity creates
     * and observes.
     */
    private val basePlaybackViewModel by sharedViewModel<PlaybackViewModel>()

    fun closePlayback() {
        // Does nothing when the fragment is no longer attached to an activity.
        activity?.finish()
    }

    /**
     * A live programme has ended.
     */
    fun onProgrammeEnd() {
        closePlayback()
    }

    /**
     * The dialog closes the playback when dismissed.
     */
    fun showErrorDialog(error: Throwable?) {
        ErrorDialog().apply {
            appendArgs(
                ErrorDialog.ErrorDialogViewConfig(
                    error.toErrorUiModel(),
                    finishActivityOnDismiss = true
                )
            )
        }.show(childFragmentManager, ERROR_DIALOG_TAG)
    }

    /**
     * Offers to load the item again after playback stopped on an error.
     */
    fun showErrorDialogWithReloadAction() {
        showGeneralError(getString(R.string.error_unknown), null) {
            // Plays the last playback data again; when there is none, the action does nothing.
            basePlaybackViewModel.playbackData?.let(basePlaybackViewModel::playItem)
        }
    }

    /**
     * Leaves the episode's id as the playback's result.
     */
    fun sendShowEpisodeDetailsEvent(episodeId: Int?) {
        // A null id is stored as -1 under EXTRA_EPISODE_ID. The caller receives the result once
        // the activity finishes.
        activity?.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_EPISODE_ID, episodeId ?: -1))
    }

    fun lockRotation() {
        // Allows either landscape side, following the sensor. unlockRotation hands the choice back
        // to the system.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    fun unlockRotation() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * Loads the episode whole (an episode names its next one only in part) and plays it.
     */
    fun play(episode: Episode) {
        basePlaybackViewModel.playItem(episode.id, episode.type)
    }

    companion object {
        const val EXTRA_EPISODE_ID = "episodeId"
        private const val ERROR_DIALOG_TAG = "PLAYBACK_ERROR"
    }
}
