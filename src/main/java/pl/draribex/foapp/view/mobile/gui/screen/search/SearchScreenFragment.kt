/*
 * Binds the search layout to SearchViewModel, which both listens to the query field and fills the
 * bound list. The adapter draws one-line sections with OneLineSectionUiRenderer and anything else
 * with NotImplementedUiRenderer. The fragment also drives the activity-scoped MainViewModel,
 * hiding its toolbar and copying errors into it. It focuses the query field whenever the view
 * model reports a fetched document.
 */
package pl.draribex.foapp.view.mobile.gui.screen.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.NotImplementedUiRenderer
import pl.draribex.foapp.apputils.recyclerview.adapter.EnumRendererAdapter
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.apputils.ui.hideKeyboard
import pl.draribex.foapp.view.mobile.MainNavGraphDirections
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SearchScreenFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.OneLineSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel
import pl.draribex.foapp.view.mobile.gui.screen.main.ToolbarConfig

/**
 * Searches as the user types; the results come as one row a type of the search document, and a
 * picked item opens its details.
 */
class SearchScreenFragment : BaseFragment() {

    /**
     * viewModel() gives this fragment its own SearchViewModel, while sharedViewModel() returns the
     * one held by the host activity, so toolbar and error changes reach other screens.
     */
    private val viewModel: SearchViewModel by viewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()
    /**
     * Assigned in onCreateView; onPause and the observers read it later, so they rely on the view
     * existing.
     */
    private var binding by autoCleared<SearchScreenFragmentBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.search_screen_fragment, container, false)
        // The view model fills itemsObservable, which the layout binds to this adapter.
        binding.searchSections.adapter = EnumRendererAdapter.Builder()
            .diffUtilResolver(DefaultDiffCallback())
            .addRenderer(BaseSectionUi.RenderType.STATIC__ONE_LINE, OneLineSectionUiRenderer(::onSectionItemClicked, {}, null))
            .addDefaultRenderer(NotImplementedUiRenderer())
            .build()
        binding.search.setOnQueryTextListener(viewModel)
        binding.viewModel = viewModel
        // The view lifecycle owner lets LiveData bound in the layout stop with the view rather
        // than with the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        mainViewModel.setToolbarMode(ToolbarConfig.hidden(false))
        return binding.root
    }

    override fun onPause() {
        // Closes the keyboard before super.onPause, while the view still exists.
        binding.root.hideKeyboard()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.fetchDocumentSuccessEvent.observe(viewLifecycleOwner) { binding.search.requestFocus() }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // The error is shown here and also posted to the shared view model, so activity-level
            // observers learn of it; postValue delivers on the main thread.
            showGeneralError(null, it, null)
            mainViewModel.errorLiveData.postValue(it)
        }
    }

    private fun onSectionItemClicked(item: SectionItemUi) {
        // The type travels as its enum name string.
        findNavController().navigate(MainNavGraphDirections.actionGlobalDetailsScreenFragment(item.id, item.type.name))
    }
}
