/*
 * Shows a confirmation dialog for forgetting the user's account and routes the user's answer. The
 * accept button asks ForgetMeViewModel to forget the account, and only when that succeeds does the
 * view model post ACCEPT, which makes this fragment log out through the activity-shared
 * MainViewModel and close. The cancel button posts CANCEL straight into the same event holder,
 * which only closes the dialog. Failures arrive on errorLiveData and are shown while the dialog
 * stays open.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.forgetMe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

import pl.draribex.foapp.apputils.ui.EmptyViewConfig
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.ForgetMeContentDialogBinding
import pl.draribex.foapp.view.mobile.gui.dialog.BaseDialogFragment
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel

class ForgetMeDialogFragment : BaseDialogFragment<EmptyViewConfig>() {
    //region Bindings
    var binding by autoCleared<ForgetMeContentDialogBinding>()
    //endregion

    //region View Models
    private val mainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Koin resolves this from the host activity, so the logout reaches the same MainViewModel
        // the screen uses, and it is looked up only on first use.
        getSharedViewModel<MainViewModel>()
    }
    val viewModel by lazy {
        getViewModel<ForgetMeViewModel>()
    }
    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, so the window gets no
        // title bar.
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.ThemeOverlay_MaterialComponents_Dialog_Alert
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached, since the dialog supplies its own window;
        // binding must be set here because onViewCreated reads it.
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(requireContext()),
                R.layout.forget_me_content_dialog,
                null,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base keeps the view weakly so showGeneralError has a view to anchor to without
        // holding it past onDestroyView.
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // ACCEPT arrives only after the account was forgotten, so logout never runs for a failed
        // request; null values are ignored.
        viewModel._actionLiveData.observe(viewLifecycleOwner, { action ->
            when (action) {
                ForgetMeViewModel.ForgetMeAction.ACCEPT -> {
                    mainViewModel.doLogout()
                    dismiss()
                }
                ForgetMeViewModel.ForgetMeAction.CANCEL -> {
                    dismiss()
                }
                null -> Unit
            }
        })
        viewModel.errorLiveData.observe(
            viewLifecycleOwner,
            {
                showGeneralError(
                    throwable = it
                )
            }
        )
        binding.acceptedButton.setOnClickListener {
            viewModel.onAccept()
        }
        binding.notAcceptedButton.setOnClickListener {
            viewModel._actionLiveData.postValue(ForgetMeViewModel.ForgetMeAction.CANCEL)
        }
    }
}
