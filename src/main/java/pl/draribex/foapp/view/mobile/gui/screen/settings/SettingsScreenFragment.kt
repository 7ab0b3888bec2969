/*
 * Shows the settings screen as one list, with a header row followed by settings rows that come
 * from the view model. A header click goes back. A row click turns the row's type either into a
 * navigation direction or into an action run on the spot, such as opening its link, the consent
 * preference center, logout or the forget-me dialog. Rows and errors are observed with the view's
 * lifecycle, and errors are also passed to the shared main view model. Each start of the fragment
 * reports a screen view.
 */
package pl.draribex.foapp.view.mobile.gui.screen.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.interactor.analytics.ReportViewType
import pl.draribex.foapp.domain.model.SettingsItem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SettingsScreenFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.dialog.forgetMe.ForgetMeDialogFragment
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel
import pl.draribex.foapp.view.mobile.gui.screen.main.ToolbarConfig
import timber.log.Timber

class SettingsScreenFragment : BaseFragment() {

    private val viewModel: SettingsScreenViewModel by viewModel()
    private val mainViewModel by sharedViewModel<MainViewModel>()
    // The adapters outlive the view, so the list lets go of them with its view.
    private var binding by autoCleared<SettingsScreenFragmentBinding> { it.settingsListView.adapter = null }

    /**
     * Rows are filled from the view model's list in onViewCreated; the header adapter gets no list
     * here.
     */
    private val itemsAdapter = SettingsItemsAdapter()
    private val headerAdapter = SettingsHeaderAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout of this fragment
        binding = DataBindingUtil.inflate<SettingsScreenFragmentBinding>(inflater, R.layout.settings_screen_fragment, container, false).apply {
            setViewModel(this@SettingsScreenFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        mainViewModel.setToolbarMode(ToolbarConfig.hidden(false))

        // The header adapter goes first, so the header row sits above all settings rows.
        binding.settingsListView.adapter = ConcatAdapter(headerAdapter, itemsAdapter)

        // The header works as a back button by popping this screen off the back stack.
        headerAdapter.onItemClick = {
            findNavController().popBackStack()
        }

        itemsAdapter.onItemClick = {
            val dir = when {
                it.type == SettingsItem.SettingsType.ABOUT_APP ->
                    SettingsScreenFragmentDirections.actionSettingsScreenFragmentToAboutScreenFragment()

                // These three types open the row's link in whatever app handles ACTION_VIEW for
                // it.
                it.type == SettingsItem.SettingsType.PRIVACY_POLICY || it.type == SettingsItem.SettingsType.REGULATION ||
                        it.type == SettingsItem.SettingsType.HELP_AND_CONTACT ->
                    null.also { _ ->
                        val browserIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(it.link)
                        )
                        startActivity(browserIntent)
                    }

                // A new SDK object is built on each click from the application context, and its
                // preference center is shown over the current activity.
                it.type == SettingsItem.SettingsType.CONSENTS ->
                    null.also { _ ->
                        OTPublishersHeadlessSDK(requireContext().applicationContext).showPreferenceCenterUI(requireActivity())
                    }


                // Logout goes through the shared main view model, and this branch adds no
                // navigation.
                it.type == SettingsItem.SettingsType.LOGOUT ->
                    null.also { _ -> mainViewModel.doLogout() }

                it.type == SettingsItem.SettingsType.LOGIN ->
                    SettingsScreenFragmentDirections.actionGlobalLoginScreenFragment()

                it.type == SettingsItem.SettingsType.LANGUAGE ->
                    SettingsScreenFragmentDirections.actionSettingsScreenFragmentToSettingsLanguageScreenFragment()

                // Using the child fragment manager ties the dialog to this fragment; no tag is
                // given.
                it.type == SettingsItem.SettingsType.FORGET_ME ->
                    null.also {
                        ForgetMeDialogFragment()
                            .show(childFragmentManager, null)
                    }

                else -> null.also { _ ->
                    Toast.makeText(activity, "NOT implemented: " + it.type.toString(), Toast.LENGTH_LONG).show()
                    Timber.e("not implemented")
                }
            }


            if (dir != null)
                findNavController().navigate(dir)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so coming back to the screen reports the view again; the
        // result is not awaited.
        viewModel.reportShowAppView("MAIN", ReportViewType.SETTINGS).fireAndForget()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            showGeneralError(null, error, null)
            // The error is also posted to the shared main view model. postValue delivers it later
            // on the main thread.
            mainViewModel.errorLiveData.postValue(error)
        }

        viewModel.settingsItems.observe(viewLifecycleOwner) {
            // Each list emitted by the view model is handed to the rows adapter.
            itemsAdapter.submitList(it)
        }
    }
}
