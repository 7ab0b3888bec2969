/*
 * Shows a screen of content sections as one vertical RecyclerView, where each row is drawn by a
 * renderer picked by the section's RenderType. onCreateView inflates the binding, builds the
 * adapter with click callbacks that point back into this fragment, and tunes the list.
 * onViewCreated wires error reporting and loads either a named section or, for the "main" label,
 * the home deeplink, which is reloaded whenever the kids-mode flag emits. Item clicks turn into
 * navigation actions. The view model holds the data, scroll manager and saved row positions, so
 * they are kept apart from the auto-cleared binding.
 */
package pl.draribex.foapp.view.mobile.gui.screen.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxkotlin.addTo
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.NotImplementedUiRenderer
import pl.draribex.foapp.apputils.recyclerview.adapter.EnumRendererAdapter
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.interactor.analytics.ReportViewType
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.view.mobile.MainNavGraphDirections
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SectionScreenFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.ShowMoreSectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi
import pl.draribex.foapp.view.mobile.gui.renderer.section.SectionDecorator
import pl.draribex.foapp.view.mobile.gui.renderer.section.appinternal.AlphabetIndexSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_advertisement.LeaderboardSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.CollectionSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.OneLineSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.TwoLinesSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.banner.BannerSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.billboard.BillboardUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.billboard.FavoritesViewModel
import pl.draribex.foapp.view.mobile.gui.screen.main.DeeplinkAction
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel
import pl.draribex.foapp.view.mobile.gui.screen.main.ToolbarConfig
import timber.log.Timber

class SectionScreenFragment : BaseFragment() {
    /**
     * The block reads the current binding's adapter and gives it to the view model's
     * savedRecyclerPositionsHelper, so saved row positions are held by the view model, not by the
     * binding. It returns early when the adapter is missing or is not an EnumRendererAdapter.
     */
    private val bindingDelegate = autoCleared<SectionScreenFragmentBinding> {
        //todo maybe move into viewModel onDestroy?
        val adapter = binding.rowsList.adapter as? EnumRendererAdapter ?: return@autoCleared
        viewModel.savedRecyclerPositionsHelper.saveState(adapter)
    }
    /**
     * Assigned in onCreateView; every later read, including the block above, goes through
     * bindingDelegate.
     */
    private var binding: SectionScreenFragmentBinding by bindingDelegate //todo move to viewmodel?

    private val argsDelegate = navArgs<SectionScreenFragmentArgs>()
    /**
     * label decides in onViewCreated between a named section and the home deeplink, and
     * showAlphabetSection is passed along with a named section.
     */
    private val args by argsDelegate

    /**
     * viewModel and favoritesViewModel are scoped to this fragment, while mainViewModel comes from
     * sharedViewModel and is shared with the host activity.
     */
    private val viewModel by viewModel<SectionScreenViewModel>()
    private val mainViewModel by sharedViewModel<MainViewModel>()
    private val favoritesViewModel by viewModel<FavoritesViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SectionScreenFragmentBinding.inflate(inflater)
        // Setting lifecycleOwner to the view's lifecycle, not the fragment's, lets LiveData bound
        // in the layout stop updating once this view is destroyed.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Runs each time the view is created, so returning to this screen resets the toolbar to
        // the logo-only mode.
        mainViewModel.setToolbarMode(ToolbarConfig.onlyLogo)

        // Several render types get separate instances of the same renderer class, such as four
        // OneLineSectionUiRenderer instances. Any type without a mapping falls back to
        // NotImplementedUiRenderer. The renderers that take scrollManager all receive the same
        // viewModel.scrollManager.
        val adapter = EnumRendererAdapter.Builder()
            .diffUtilResolver(DefaultDiffCallback())
            //static
            .addRenderer(
                BaseSectionUi.RenderType.STATIC__BANNER,
                BannerSectionUiRenderer(
                    fragment = this,
                    clickAction = ::onSectionItemClicked,
                    scrollManager = viewModel.scrollManager)
            )
            .addRenderer(
                BaseSectionUi.RenderType.STATIC__BILLBOARD,
                BillboardUiRenderer(::onSectionItemClicked)
            )
            .addRenderer(
                BaseSectionUi.RenderType.STATIC__ONE_LINE,
                OneLineSectionUiRenderer(::onSectionItemClicked, ::onShowMoreItemClicked, viewModel.scrollManager)
            )
            .addRenderer(
                BaseSectionUi.RenderType.STATIC__TWO_LINES,
                TwoLinesSectionUiRenderer(::onSectionItemClicked, ::onShowMoreItemClicked, viewModel.scrollManager)
            )
            .addRenderer(
                BaseSectionUi.RenderType.STATIC__COLLECTION,
                CollectionSectionUiRenderer(::onSectionItemClicked, ::onShowMoreItemClicked, viewModel.scrollManager)
            )
            //internal
            .addRenderer(
                BaseSectionUi.RenderType.APP_INTERNAL__ALPHABET_INDEXED,
                AlphabetIndexSectionUiRenderer(::onIndexCharClicked, ::onSectionItemClicked)
            )
            //subscriber
            .addRenderer(
                BaseSectionUi.RenderType.SUBSCRIBER_WATCHED__ONE_LINE,
                OneLineSectionUiRenderer(::onSectionItemClicked, ::onShowMoreItemClicked, viewModel.scrollManager)
            )
            .addRenderer(
                BaseSectionUi.RenderType.SUBSCRIBER_FAVORITE__ONE_LINE,
                OneLineSectionUiRenderer(::onSectionItemClicked, ::onShowMoreItemClicked, viewModel.scrollManager)
            )
            //advertisement
            .addRenderer(
                BaseSectionUi.RenderType.ADVERTISEMENT__TWO_LINES,
                TwoLinesSectionUiRenderer(::onSectionItemClicked, ::onShowMoreItemClicked, viewModel.scrollManager)
            )
            .addRenderer(
                BaseSectionUi.RenderType.ADVERTISEMENT__LEADERBOARD,
                LeaderboardSectionUiRenderer()
            )
            //related clips
            .addRenderer(
                BaseSectionUi.RenderType.RELATED_CLIPS__ONE_LINE,
                OneLineSectionUiRenderer(::onSectionItemClicked, ::onShowMoreItemClicked, viewModel.scrollManager)
            )
            //not implemented
            .addDefaultRenderer(NotImplementedUiRenderer())
            .sharedViewPool(RecyclerView.RecycledViewPool())
            .build()

        binding.rowsList.layoutManager = LinearLayoutManager(requireContext())
        binding.rowsList.adapter = adapter
        binding.rowsList.addItemDecoration(SectionDecorator())
        // Keeps up to 25 off-screen rows bound before they go to the pool. The pool limit on the
        // next line is keyed by view type, so it applies to rows whose view type equals that
        // layout id.
        binding.rowsList.setItemViewCacheSize(25)
        // advert rows are never kept for reuse
        binding.rowsList.recycledViewPool.setMaxRecycledViews(/* layout id*/ R.layout.details_advert_row, /* max number of recycled views */0)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Errors from both view models go to the same handler, which also forwards them to
        // mainViewModel.
        viewModel.errorLiveData.observe(viewLifecycleOwner, this::handleErrorObserver)
        favoritesViewModel.errorLiveData.observe(viewLifecycleOwner, this::handleErrorObserver)

        // Any label other than "main" loads that section directly.
        if (args.label != "main") {
            viewModel.setSection(args.label, args.showAlphabetSection)
        } else {
            // Each kids-mode emission reloads the home deeplink with the new flag. Errors are only
            // logged, and the subscription is added to disposables.
            mainViewModel.trackIsKidsMode()
                .subscribe(
                    { viewModel.setSectionByDeeplink(Deeplink.Home, it) },
                    Timber::e
                )
                .addTo(disposables)
        }

        // Reports the "MAIN" view on every view creation, whatever the label is.
        viewModel.reportShowAppView("MAIN", ReportViewType.MAIN).fireAndForget().addTo(disposables)
    }

    private fun onSectionItemClicked(ui: SectionItemUi) {
        Timber.d("onSectionItemClicked ${ui.id} ${ui.title} autoplay=${ui.autoplay}")
        // Passes the item's id, its type name, -1, its autoplay flag and false to the details
        // screen.
        val action = SectionScreenFragmentDirections.actionSectionFragmentToDetailsScreenFragment(
            ui.id,
            ui.type.name,
            -1,
            ui.autoplay,
            false
        )
        // Passes this fragment's own destination id along with the action.
        navigateIfPossible(R.id.sectionScreenFragment, action)
    }

    private fun onShowMoreItemClicked(ui: ShowMoreSectionItemUi) {
        Timber.d("onSectionHeaderClicked id=${ui.id} title=${ui.title} deeplink=${ui.deeplink} isCatalog=${ui.isCatalog}")
        // Catalog items build a catalog navigation directly from sectionId and title, with "" and
        // -1 for the other arguments. Every other item resolves its deeplink through
        // mainViewModel, which can return Navigate, OpenBrowser or null.
        val action = if (ui.isCatalog) {
            MainNavGraphDirections.actionGlobalCatalogScreenFragment("", -1, ui.sectionId, ui.title)
                .let { DeeplinkAction.Navigate(it) }
        } else
            mainViewModel.getNavDestinationBaseOnDeeplink(ui.deeplink)

        when (action) {
            is DeeplinkAction.Navigate -> {
                // Only a Navigate result changes screens; the other two outcomes leave the screen
                // as it is.
                navigateIfPossible(R.id.sectionScreenFragment, action.navDirections)
            }
            is DeeplinkAction.OpenBrowser -> {
                //can do nothing here
            }
            null -> {
                //can do nothing here
            }
        }
    }

    private fun handleErrorObserver(error: Throwable?) {
        // Shows the error on this screen and posts the same error to mainViewModel; postValue
        // delivers it on the main thread, later and not inside this call.
        showGeneralError(error)
        mainViewModel.errorLiveData.postValue(error)
    }

    private fun onIndexCharClicked(char : String) {
        // Called by the alphabet-index renderer with the character that was tapped.
        viewModel.setSelectedIndexChar(char)
    }
}
