/*
 * Shows the signed-in user's account screen, with the layout bound to MyAccountViewModel. The
 * activity-scoped MainViewModel supplies the shared toolbar settings and also receives this
 * screen's errors. Once the view exists, the fragment observes the view model's one-shot events
 * through the view lifecycle owner and then starts the first data load. Pull-to-refresh repeats
 * that load.
 */
package pl.draribex.foapp.view.mobile.gui.screen.myaccount

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import io.reactivex.rxkotlin.addTo
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.interactor.analytics.ReportViewType
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.MyAccountUserFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.dialog.forgetMe.ForgetMeDialogFragment
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel
import pl.draribex.foapp.view.mobile.gui.screen.main.ToolbarConfig

class MyAccountUserFragment : BaseFragment() {

    val viewModel: MyAccountViewModel by viewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()

    /**
     * The setter is private, so only this fragment assigns the binding; that happens in
     * onCreateView.
     */
    var binding by autoCleared<MyAccountUserFragmentBinding>()
        private set


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.my_account_user_fragment,
            container,
            false
        )
        binding.viewModel = viewModel
        // Applies the toolbar settings each time the view is inflated, including after returning
        // to this screen from the back stack.
        mainViewModel.setToolbarMode(ToolbarConfig.hidden(false))
        // Data binding makes this field nullable when the view exists in only some configurations
        // of the layout; where it is absent, the dialog has no entry point.
        binding.forgetMeButton?.setOnClickListener {
            ForgetMeDialogFragment().show(childFragmentManager, null)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back from the background reports the view again. The
        // disposable goes to the view model, so it is tied to the view model's lifetime rather
        // than the view's.
        viewModel.reportShowAppView("MAIN", ReportViewType.MY_ACCOUNT)
            .fireAndForget()
            .addTo(viewModel.disposables)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Errors are shown here and also posted to the shared MainViewModel.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            showGeneralError(null, it, null)
            mainViewModel.errorLiveData.postValue(it)
        }
        viewModel.refreshingSwipeLayoutEvent.observe(viewLifecycleOwner) {
            // A null value counts as false, so the spinner stops.
            binding.myAccountRefreshLayout.isRefreshing = it == true
        }
        viewModel.changeSettingsRedirectEvent.observe(viewLifecycleOwner) {
            // The URL string comes from the account redirect use case; the chooser is given an
            // empty title.
            val intent = Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(it)), "")
            startActivity(intent)
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            NavHostFragment.findNavController(this).popBackStack()
        }

        // Pull-to-refresh reloads the account data
        binding.myAccountRefreshLayout.setOnRefreshListener { viewModel.fetchMyAccountData() }

        // Loads the data on every view creation, for example after navigating back to this screen.
        viewModel.fetchMyAccountData()
    }
}
