/*
 * Shows an about screen whose HTML content comes from the screen's view model and is rendered into
 * a text view with clickable links, while the shared main view model gets a hidden toolbar config
 * and a copy of every error. onCreateView must run before onViewCreated, because the latter wires
 * the toolbar, error observer and content through the binding it creates. Each resume reports a
 * screen view, so coming back from another screen reports it again. Errors are shown locally and
 * also posted to the main view model.
 */
package pl.draribex.foapp.view.mobile.gui.screen.about

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.interactor.analytics.ReportViewType
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.AboutScreenFragmentBinding
import pl.draribex.foapp.view.mobile.gui.binding.bindHtml
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel
import pl.draribex.foapp.view.mobile.gui.screen.main.ToolbarConfig

class AboutScreenFragment : BaseFragment() {

    private val mainViewModel by sharedViewModel<MainViewModel>()
    private val viewModel by viewModel<AboutScreenViewModel>()

    private var binding by autoCleared<AboutScreenFragmentBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<AboutScreenFragmentBinding>(inflater, R.layout.about_screen_fragment, container, false)
        // Without LinkMovementMethod, links in the bound HTML would be drawn but would not respond
        // to taps.
        binding.content.movementMethod = LinkMovementMethod.getInstance()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.reportShowAppViewUseCase("ABOUT_APP", ReportViewType.SETTINGS)
            .fireAndForget()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.setToolbarMode(ToolbarConfig.hidden(false))
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            showGeneralError(null, it, null)
            mainViewModel.errorLiveData.postValue(it)
        }
        // errorLiveData is passed in as the error target, so a failed load reaches the observer
        // above instead of the content; each emitted value replaces the HTML in the content view,
        // and both observers stop with the view lifecycle.
        viewModel.run { getAbout().toObservable().toLiveData(errorLiveData) }.observe(viewLifecycleOwner) { bindHtml(binding.content, it) }
    }
}
