/*
 * Dialog that asks whether playback should resume from a bookmark. It shares the playback view
 * model with its host activity. It shows the item's large background image, but only when the item
 * is a MediaDescriptionItem, along with the bookmark time in seconds. A choice replays the current
 * playback data with useStartTime set to the answer. Any other dismissal finishes the host
 * activity.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.PlaybackStartFromBookmarkBinding
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel
import timber.log.Timber

class StartFromBookmarkDialog : DialogFragment() {
    private var binding: PlaybackStartFromBookmarkBinding by autoCleared()
    private val viewModel: PlaybackViewModel by sharedViewModel()
    /**
     * Stays true unless a decision is made, so dismissing without choosing closes playback.
     */
    private var shouldDismissActivity = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.playback_start_from_bookmark, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setF(this)

        val playbackData = viewModel.playbackData
        binding.setBgImgUri((playbackData?.item as? MediaDescriptionItem)?.bigBgImageUri)
        // Integer division gives whole seconds, so 90500 ms becomes 90. Missing data gives 0.
        binding.setBookmarkTimeSec(((viewModel.playbackData)?.startTimeMs?.div(1000) ?: 0).toInt())
    }

    fun onDecision(startFromBookmark: Boolean) {
        Timber.d("onDecision() startFromBookmark=$startFromBookmark")
        // Cleared before dismissing so that onDismiss leaves the activity open.
        shouldDismissActivity = false
        // If playbackData is null, nothing is replayed, but the dialog still closes without
        // finishing the activity.
        viewModel.playbackData?.copy(
            useStartTime = startFromBookmark
        )?.let {
            viewModel.playItem(it)
        }
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (shouldDismissActivity) {
            Timber.d("onDismiss() - close playback")
            activity?.finish()
        }
        super.onDismiss(dialog)
    }

    companion object
}
