/*
 * Shows a full-screen offline notice with the toolbar hidden and a tap-to-retry button. Each tap
 * asks the injected network use case's repository for connectivity. With a connection it pops this
 * screen off the back stack, returning to whatever screen navigated here; without one it shows a
 * short no-network toast. The binding is inflated in onCreateView, and onViewCreated relies on it
 * to wire the button, so that order must hold.
 */
package pl.draribex.foapp.view.mobile.gui.screen.offline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.interactor.device.GetNetworkStateUseCase
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.FragmentOfflineScreenBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel
import pl.draribex.foapp.view.mobile.gui.screen.main.ToolbarConfig
import timber.log.Timber

class OfflineScreen : BaseFragment() {
    private var binding by autoCleared<FragmentOfflineScreenBinding>()

    /**
     * Scoped to the host activity, so the toolbar mode set here reaches the main screen's toolbar.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()

    private val getNetworkState: GetNetworkStateUseCase by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        binding = DataBindingUtil.inflate<FragmentOfflineScreenBinding>(inflater, R.layout.fragment_offline_screen, container, false)
        // Lets LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tapToRetryButton.setOnClickListener {
            // Checked on every tap rather than once, so retry succeeds as soon as connectivity
            // returns.
            if (getNetworkState.networkRepo.hasInternetConnectivity()) {
                findNavController().popBackStack()
            } else {
                Toast.makeText(context, getString(R.string.error_no_network), Toast.LENGTH_SHORT)
                    .show()
            }
        }
        mainViewModel.setToolbarMode(ToolbarConfig.hidden(false))
    }
}
