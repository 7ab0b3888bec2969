/*
 * Shows a dialog bound to AdultContentViewModel and turns its action stream into outcomes: ACCEPT
 * calls the host's callback and closes the dialog, while DISMISS only closes it. The observer uses
 * the activity as its owner, so onDestroy removes it.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.adult

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.ui.EmptyViewConfig
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.AdultContentDialogBinding
import pl.draribex.foapp.view.mobile.gui.dialog.BaseDialogFragment
import pl.draribex.foapp.view.mobile.gui.dialog.adult.AdultContentViewModel.AdultContentActionType

class AdultContentDialogFragment : BaseDialogFragment<EmptyViewConfig>() {

    interface OnAdultContentCallback {
        fun onAccepted()
    }

    val viewModel: AdultContentViewModel by viewModel()

    private var binding by autoCleared<AdultContentDialogBinding>()

    /**
     * The host must assign this before the user can accept; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: OnAdultContentCallback

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.adult_content_dialog,
            null,
            false)

        binding.viewModel = viewModel

        builder.setView(binding.root)

        // The activity is the lifecycle owner here, so this observer stays registered after the
        // fragment goes away until onDestroy removes it.
        viewModel.actionLiveData.observe(requireActivity(), Observer { action ->
            when(action) {
                AdultContentActionType.ACCEPT -> {
                    callback.onAccepted()
                    dismiss()
                }
                AdultContentActionType.DISMISS -> dismiss()
                else -> {}
            }
        })

        return builder.create().apply {
            // Tapping outside closes the dialog by cancelling it rather than through the view
            // model's DISMISS action.
            setCanceledOnTouchOutside(true)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes every observer registered on actionLiveData with the activity as owner, not
        // only the one added above.
        viewModel.actionLiveData.removeObservers(requireActivity())
    }

    companion object
}
