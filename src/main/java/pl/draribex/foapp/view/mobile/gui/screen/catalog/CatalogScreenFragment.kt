/*
 * Shows one catalog screen in a single RecyclerView that stacks three adapters: layout sections, a
 * sort row and a paged grid of media items. The nav args pick the CatalogParams in onCreate, where
 * the sort order is set before the params on the view model. onCreateView builds the adapters and
 * the category drop-down and subscribes them to the view model's LiveData and Rx streams. Both the
 * category list and the back button share the binding. The last category picked in the drop-down
 * is kept on the fragment and applied again in every onResume.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.NotImplementedUiRenderer
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassPagingDataRendererAdapter
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.apputils.recyclerview.adapter.EnumRendererAdapter
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.app.ResUtils
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.SortOrder
import pl.draribex.foapp.view.mobile.MainNavGraphDirections
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.CatalogScreenFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.addToFragment
import pl.draribex.foapp.view.mobile.gui.model.CategoryUi
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionEpisodeItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.ShowMoreSectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi
import pl.draribex.foapp.view.mobile.gui.renderer.card.MediaItemWideScreenUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.card.episode.SectionEpisodeUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.menu.CategoryDropDownMenuItemUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.SectionWithCatalogDecorator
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
import pl.draribex.foapp.view.mobile.gui.util.SavedRecyclerPositionsHelper
import timber.log.Timber

class CatalogScreenFragment : BaseFragment() {

    /**
     * Scoped to this fragment, while mainViewModel is obtained through Koin's sharedViewModel and
     * so is shared with the host activity's other fragments.
     */
    val viewModel: CatalogScreenViewModel by viewModel()
    private val favoritesViewModel: FavoritesViewModel by viewModel()

    val mainViewModel: MainViewModel by sharedViewModel()

    var binding: CatalogScreenFragmentBinding by autoCleared {
        (binding.rowsList.adapter as? EnumRendererAdapter)?.let {
            savedRecyclerPositionsHelper.saveState(it)
        }
    }


    private val args: CatalogScreenFragmentArgs by navArgs()

    /**
     * Given each new section list in restoreState just before that list is submitted to the
     * section adapter.
     */
    var savedRecyclerPositionsHelper = SavedRecyclerPositionsHelper()

    /**
     * Rebuilt from the nav args on every read, and a positive sectionId wins over categoryId:
     * sectionId=5 with categoryId=3 gives SectionCatalog, sectionId=0 with categoryId=3 gives
     * VodCatalog, and both at zero or below gives CategoryNotSelected.
     */
    val catalogParams: CatalogParams
        get() = when {
            args.sectionId > 0 -> CatalogParams.SectionCatalog(args.label, args.sectionId, args.screenTitle)
            args.categoryId > 0 -> CatalogParams.VodCatalog(args.label, args.categoryId)
            else -> CatalogParams.CategoryNotSelected(args.label)
        }

    /**
     * Span count of the grid layout; the span lookup set in onCreateView widens sections and the
     * sort row to all columns.
     */
    val gridColumns = if (ResUtils.isTablet()) 4 else 2

    /**
     * Set only from a drop-down click; onResume selects it again.
     */
    private var lastCategoryUi: CategoryUi? = null

    /**
     * Every branch calls setSortOrder before setParams, so the view model already has an order
     * when the params arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.run {
            when (val params = catalogParams) {
                is CatalogParams.SectionCatalog -> {
                    setSortOrder(SortOrder.NotSorted)
                    setParams(params)
                }
                is Categorized -> {
                    // For categorized params the order is fetched first and setParams runs only
                    // after it succeeds, so on error the params are never set and the failure is
                    // posted to errorLiveData instead.
                    getCategorySortOrderUseCase(params.category)
                        .subscribe({ sortOrder ->
                            setSupportedSortOrder(params, sortOrder)
                            setSortOrder(sortOrder)
                            setParams(params)
                        }, errorLiveData::postValue).addTo(disposables)
                }
                else -> {
                    // Catalogs with no category and no section fall back to sorting by title
                    // ascending, while section catalogs use NotSorted.
                    setSortOrder(SortOrder.TitleAsc)
                    setParams(params)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        DataBindingUtil.inflate<CatalogScreenFragmentBinding>(inflater, R.layout.catalog_screen_fragment, container, false).run {
            // Stored before any listener below is created, because the click, back and observer
            // lambdas all read binding later.
            this@CatalogScreenFragment.binding = this
            viewModel = this@CatalogScreenFragment.viewModel
            lifecycleOwner = viewLifecycleOwner

            // Maps each section render type to a renderer; several types get their own
            // OneLineSectionUiRenderer or TwoLinesSectionUiRenderer instance, and a type with no
            // mapping falls to NotImplementedUiRenderer.
            val sectionAdapter = EnumRendererAdapter.Builder().apply {
                diffUtilResolver(DefaultDiffCallback())
                addRenderer(
                    BaseSectionUi.RenderType.STATIC__BANNER, BannerSectionUiRenderer(
                        this@CatalogScreenFragment,
                        ::onSectionItemClicked,
                        this@CatalogScreenFragment.viewModel.scrollManager
                    )
                )
                addRenderer(BaseSectionUi.RenderType.STATIC__BILLBOARD, BillboardUiRenderer(
                    ::onSectionItemClicked
                ))
                addRenderer(BaseSectionUi.RenderType.STATIC__ONE_LINE, OneLineSectionUiRenderer(
                    ::onSectionItemClicked,
                    ::onViewAllClicked,
                    this@CatalogScreenFragment.viewModel.scrollManager
                ))
                addRenderer(
                    BaseSectionUi.RenderType.STATIC__TWO_LINES, TwoLinesSectionUiRenderer(
                        ::onSectionItemClicked, ::onViewAllClicked,
                        this@CatalogScreenFragment.viewModel.scrollManager
                    )
                )
                addRenderer(
                    BaseSectionUi.RenderType.STATIC__COLLECTION, CollectionSectionUiRenderer(
                        ::onSectionItemClicked, ::onViewAllClicked,
                        this@CatalogScreenFragment.viewModel.scrollManager
                    )
                )
                addRenderer(
                    BaseSectionUi.RenderType.SUBSCRIBER_WATCHED__ONE_LINE, OneLineSectionUiRenderer(
                        ::onSectionItemClicked, ::onViewAllClicked,
                        this@CatalogScreenFragment.viewModel.scrollManager
                    )
                )
                addRenderer(
                    BaseSectionUi.RenderType.SUBSCRIBER_FAVORITE__ONE_LINE, OneLineSectionUiRenderer(
                        ::onSectionItemClicked, ::onViewAllClicked,
                        this@CatalogScreenFragment.viewModel.scrollManager
                    )
                )
                // advertisement section
                addRenderer(
                    BaseSectionUi.RenderType.ADVERTISEMENT__TWO_LINES, TwoLinesSectionUiRenderer(
                        ::onSectionItemClicked, ::onViewAllClicked,
                        this@CatalogScreenFragment.viewModel.scrollManager
                    )
                )
                addRenderer(BaseSectionUi.RenderType.ADVERTISEMENT__LEADERBOARD, LeaderboardSectionUiRenderer())
                addRenderer(
                    BaseSectionUi.RenderType.RELATED_CLIPS__ONE_LINE, OneLineSectionUiRenderer(
                        ::onSectionItemClicked, ::onViewAllClicked,
                        this@CatalogScreenFragment.viewModel.scrollManager
                    )
                )
                // A new RecycledViewPool is handed to the builder here.
                sharedViewPool(RecyclerView.RecycledViewPool())
                addDefaultRenderer(NotImplementedUiRenderer())
            }.build()

            // Choosing an order in the sort row calls setSortOrder on the view model.
            val sortAdapter = SortSpinnerAdapter(this@CatalogScreenFragment.viewModel::setSortOrder)


            val gridAdapter = ClassPagingDataRendererAdapter.Builder().apply {
                diffUtilResolver(DefaultDiffCallback())
                // Grid renderers are chosen by the runtime class of each paged item, so an item
                // must be a GenericMediaItemUi or a SectionEpisodeItemUi to have a renderer.
                addRenderer(GenericMediaItemUi::class.java, MediaItemWideScreenUiRenderer(CatalogScreenFragmentSetupUiSectionListGridAdapter1(this@CatalogScreenFragment)))
                addRenderer(SectionEpisodeItemUi::class.java, SectionEpisodeUiRenderer(CatalogScreenFragmentSetupUiSectionListGridAdapter2(this@CatalogScreenFragment)))
            }.build()

            rowsList.run {
                layoutManager = GridLayoutManager(
                    requireContext(),
                    gridColumns
                ).apply {
                    // Sections and the sort row take the whole width, grid items a single column
                    spanSizeLookup = CatalogScreenFragmentSetupUiSectionList11(sectionAdapter, sortAdapter, this@CatalogScreenFragment)
                }
                // Order matters: sections come first, then the sort row, then the grid, and the
                // span lookup is given the first two adapters to tell these ranges apart.
                adapter = ConcatAdapter(sectionAdapter, sortAdapter, gridAdapter)
                addItemDecoration(SectionWithCatalogDecorator())
                // Keeps up to 25 off-screen rows bound so that scrolling back does not rebind
                // them.
                setItemViewCacheSize(25)
                // The pool is keyed by view type with the advert row layout id as the key, and a
                // limit of 0 means views of that type are dropped instead of reused.
                recycledViewPool.setMaxRecycledViews(R.layout.details_advert_row, 0)
            }

            this@CatalogScreenFragment.viewModel.uiSections.observe(viewLifecycleOwner) {
                // Read before submitList replaces it, so the callback can tell whether this is the
                // first non-empty load.
                val currentLayoutsList = sectionAdapter.currentList
                savedRecyclerPositionsHelper.restoreState(it)
                sectionAdapter.apply {
                    // The callback runs after the diff is applied; only when the previous list was
                    // empty does it jump to the top, so later updates keep the user's scroll
                    // position.
                    submitList(it) {
                        if (currentLayoutsList.isEmpty()) {
                            (binding.rowsList.layoutManager as GridLayoutManager).scrollToPositionWithOffset(0, 0)
                        }
                    }
                }
            }

            this@CatalogScreenFragment.viewModel.pagingData.observe(viewLifecycleOwner) {
                // Paging data is tied to the view lifecycle, so collection ends with the view.
                gridAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            }

            this@CatalogScreenFragment.viewModel.supportedSortingOrderLiveEvent.observe(
                viewLifecycleOwner,
                CatalogScreenFragmentExternalSyntheticLambda5(sortAdapter)
            )

            // Sets sortAdapter state, so it is observed on the main thread and disposed through
            // addToFragment.
            this@CatalogScreenFragment.viewModel.uiSelectedCategory
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    sortAdapter.selectedCategory = it
                }, Timber::e).addToFragment(this@CatalogScreenFragment)


            // Drop-down of categories: a click selects that category on the view model, remembers
            // it for onResume and hides the list.
            categoriesList.run {
                categoriesList.layoutManager = LinearLayoutManager(requireContext())
                categoriesList.adapter = ClassRendererAdapter.Builder().apply {
                    diffUtilResolver(DefaultDiffCallback())
                    addRenderer(CategoryUi::class.java, CategoryDropDownMenuItemUiRenderer(object : CategoryDropDownMenuItemUiRenderer.Listener {
                        override fun onItemClicked(item: CategoryUi) {
                            this@CatalogScreenFragment.viewModel.selectCategory(
                                getCatalogParams(item)
                            )
                            this@CatalogScreenFragment.lastCategoryUi = item

                            binding.categoriesList.isVisible = false
                        }
                    }))
                    addDefaultRenderer(NotImplementedUiRenderer())
                }.build()
            }

            mainViewModel.run {
                // Toolbar is reset to empty first; the view model's toolbarMode LiveData then
                // drives it for as long as the view lives.
                setToolbarMode(ToolbarConfig.empty)

                toolbarCategoryClickEvents
                    .subscribe(CatalogScreenFragmentExternalSyntheticLambda6(this@CatalogScreenFragment), Timber::e)
                    .addToFragment(this@CatalogScreenFragment)

                this@CatalogScreenFragment.viewModel.toolbarMode.observe(viewLifecycleOwner, ::setToolbarMode)
            }
            root
        }.also {
            // The callback is bound to viewLifecycleOwner, so it is removed with the view. The
            // first back press only closes an open category list, and only when the list is hidden
            // does it pop the back stack.
            requireActivity().onBackPressedDispatcher.run {
                addCallback(viewLifecycleOwner) {
                    if (binding.categoriesList.isVisible) {
                        binding.categoriesList.isVisible = false
                        return@addCallback
                    }
                    findNavController().popBackStack()
                }
            }
        }

    /**
     * Opens the details screen for the item, passing its id, its type name and its autoplay flag.
     */
    fun onSectionItemClicked(item: SectionItemUi) {
        Timber.d("onSectionItemClicked ${item.id} ${item.title} autoplay=${item.autoplay}")
        navigateIfPossible(
            R.id.catalogScreenFragment,
            CatalogScreenFragmentDirections.actionCatalogScreenFragmentToDetailsScreenFragment(
                item.id, item.type.name, -1, item.autoplay, false
            )
        )
    }

    /**
     * Resolves a "view all" click in this order: a catalog item opens another catalog for its
     * sectionId and title, any other known deeplink is resolved by mainViewModel, and
     * Deeplink.Unknown gives null. Only a Navigate result leads anywhere.
     */
    private fun onViewAllClicked(item: ShowMoreSectionItemUi) {
        Timber.d("onSectionHeaderClicked id=${item.id} title=${item.title} deeplink=${item.deeplink} isCatalog=${item.isCatalog}")
        val action = when {
            item.isCatalog -> DeeplinkAction.Navigate(
                MainNavGraphDirections.actionGlobalCatalogScreenFragment("", -1, item.sectionId, item.title)
            )
            item.deeplink !is Deeplink.Unknown -> mainViewModel.getNavDestinationBaseOnDeeplink(item.deeplink)
            else -> null
        }
        when (action) {
            is DeeplinkAction.Navigate -> navigateIfPossible(R.id.catalogScreenFragment, action.navDirections)
            // opening a browser is not handled on this screen
            is DeeplinkAction.OpenBrowser -> Unit
            else -> Unit
        }
    }

    /**
     * Reapplies the category from the drop-down on every resume, so after coming back to this
     * fragment instance the chosen category is loaded again in place of the one in the nav args.
     */
    override fun onResume() {
        super.onResume()
        lastCategoryUi?.let { category ->
            viewModel.selectCategory(
                getCatalogParams(category)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Errors from both view models go to the same observer.
        viewModel.errorLiveData.observe(viewLifecycleOwner, CatalogScreenFragmentExternalSyntheticLambda3(this))
        favoritesViewModel.errorLiveData.observe(viewLifecycleOwner, CatalogScreenFragmentExternalSyntheticLambda3(this))

        // The report subscriptions are added to the fragment's disposables.
        disposables.add(viewModel.reportShowAppView())
        disposables.add(viewModel.reportSelectedCategory())

        viewModel.sectionLiveData.observe(viewLifecycleOwner, CatalogScreenFragmentExternalSyntheticLambda2(this))
        // Any non-null section emission scrolls the grid back to position 0.
        viewModel.sectionLiveData.observe(viewLifecycleOwner){ sectionUi ->
            if (sectionUi != null){
                (binding.rowsList.layoutManager as GridLayoutManager).scrollToPositionWithOffset(0, 0)
            }
        }
    }

    /**
     * The nav label picks the kind of catalog and the category supplies the id: label "lives" with
     * category id 7 gives LiveCatalog("lives", 7), and any other label gives VodCatalog with that
     * id.
     */
    private fun getCatalogParams(ui: CategoryUi): CatalogParams =
        when (args.label) {
            "lives" -> CatalogParams.LiveCatalog(args.label, ui.id)
            else -> CatalogParams.VodCatalog(args.label, ui.id)
        }
}
