/*
 * Shows the favourites list by inflating a data-bound layout, wiring a renderer adapter into the
 * RecyclerView and handing FavoritesScreenViewModel to the binding. The activity-scoped
 * MainViewModel is shared with other screens, so this fragment clears its toolbar and forwards its
 * errors there. Analytics are reported on each start, and item clicks and the redirect button
 * leave through global navigation actions.
 */
package pl.draribex.foapp.view.mobile.gui.screen.favs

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
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.interactor.analytics.ReportViewType
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.FavoritesScreenFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.OneLineSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel
import pl.draribex.foapp.view.mobile.gui.screen.main.ToolbarConfig
import timber.log.Timber

class FavoritesScreenFragment : BaseFragment() {

    private val viewModel: FavoritesScreenViewModel by viewModel()
    /**
     * Koin resolves this from the host activity, so the toolbar mode and errors set here are
     * visible beyond this fragment, unlike viewModel.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()

    private var binding: FavoritesScreenFragmentBinding by autoCleared()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FavoritesScreenFragmentBinding>(inflater, R.layout.favorites_screen_fragment, container, false)
        // Runs on every view creation, because the toolbar state lives in the activity-scoped view
        // model and outlives earlier screens.
        mainViewModel.setToolbarMode(ToolbarConfig.empty)

        // Only STATIC__ONE_LINE sections get a real renderer; any other render type in the rows
        // falls through to NotImplementedUiRenderer.
        binding.favouritesRecyclerView.adapter = EnumRendererAdapter.Builder().apply {
            diffUtilResolver(DefaultDiffCallback())

            addRenderer(
                BaseSectionUi.RenderType.STATIC__ONE_LINE,
                OneLineSectionUiRenderer(this@FavoritesScreenFragment::onSectionItemClicked,
                    {},
                    null
                )
            )

            addDefaultRenderer(NotImplementedUiRenderer())
        }.build()

        binding.redirectButton.setOnClickListener {
            findNavController().navigate(R.id.action_global_sectionScreenFragment, Bundle().apply {
                putString("label", "main")
                putBoolean("showAlphabetSection", false)
            })
        }

        binding.vm = viewModel
        // The view lifecycle is used so bound LiveData stops updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen reports the favourites view again;
        // the result is not awaited.
        viewModel.reportShowAppView("MAIN", ReportViewType.FAVORITES).fireAndForget()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            showGeneralError(null, error, null)
            // postValue hands the error to the shared view model asynchronously on the main
            // thread.
            mainViewModel.errorLiveData.postValue(error)
        }
    }

    private fun onSectionItemClicked(uiItem: SectionItemUi) {
        try {
            // navigate throws if the action cannot be resolved from the current destination, such
            // as after a quick second tap, so the failure is shown and logged instead of crashing.
            findNavController().navigate(R.id.action_global_detailsScreenFragment, Bundle().apply {
                putInt("itemId", uiItem.id)
                putString("type", uiItem.type.name)
                putInt("articleId", -1)
                putBoolean("autoplay", false)
                putBoolean("addToFav", false)
            })
        }
        catch (t: Throwable) {
            showGeneralError(null, t, null)
            Timber.e(t)
        }
    }

}
