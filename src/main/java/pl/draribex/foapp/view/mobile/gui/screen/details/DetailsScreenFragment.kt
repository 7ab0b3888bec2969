/*
 * Shows the details screen for the item whose id arrives as the navigation argument itemId.
 * onCreateView inflates the data-bound layout and sets up two lists. The rows list picks a
 * renderer for each RenderType. The related-links list maps RelatedLinkUi items to a single
 * renderer. onViewCreated shows a back icon in the toolbar, asks DetailsViewModel to load the
 * item, and then observes the view model's LiveData: rows go to the adapter and item clicks go to
 * navigation. Section clicks reopen this same screen for the clicked item, "view all" clicks go to
 * the catalog or to a deeplink destination, and play resolves which item to play on the main
 * thread.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.collections.toArrayMap
import pl.draribex.foapp.apputils.recyclerview.ClassRendererResolver
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.NotImplementedUiRenderer
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.apputils.recyclerview.adapter.EnumRendererAdapter
import pl.draribex.foapp.apputils.rx.RxDispatchConsumer
import pl.draribex.foapp.apputils.rx.captureStackRecord
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Serial
import pl.draribex.foapp.view.mobile.MainNavGraphDirections
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.DetailsScreenFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.model.RelatedLinkUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.ShowMoreSectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi.RenderType
import pl.draribex.foapp.view.mobile.gui.renderer.links.RelatedLinkRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.CollectionSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.OneLineSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.TwoLinesSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.banner.BannerSectionUiRenderer
import pl.draribex.foapp.view.mobile.gui.screen.details.renderer.row.AdvertRowUiRenderer
import pl.draribex.foapp.view.mobile.gui.screen.details.renderer.row.SeasonsWithEpisodesUiRenderer
import pl.draribex.foapp.view.mobile.gui.screen.main.DeeplinkAction
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel
import pl.draribex.foapp.view.mobile.gui.screen.main.ToolbarConfig
import pl.draribex.foapp.view.mobile.gui.util.VerticalItemDecorator
import timber.log.Timber

class DetailsScreenFragment : BaseFragment() {

  /**
   * Scoped to this fragment, while mainViewModel comes from the activity and is shared with the
   * other screens it hosts.
   */
  val viewModel: DetailsViewModel by viewModel()
  val mainViewModel: MainViewModel by sharedViewModel()
  /**
   * Both binding and adapter are assigned in onCreateView and must not be read before it runs.
   */
  var binding by autoCleared<DetailsScreenFragmentBinding>()
  private var adapter by autoCleared<EnumRendererAdapter>()

  val args by navArgs<DetailsScreenFragmentArgs>()

  /**
   * One instance is created per fragment and added to both rowsView and relatedLinksList, again
   * each time a new view is built.
   */
  private val verticalItemDecorator = VerticalItemDecorator(R.dimen.spacingStandard)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // attachToParent is false because the fragment framework attaches the returned root view
    // itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.details_screen_fragment, container, false)

    // The same pool is given to the adapter builder and set on rowsView, so both draw view holders
    // from one pool.
    val sharedRecyclerPool = RecyclerView.RecycledViewPool()

    // Each RenderType gets its own renderer instance, even where several types share a renderer
    // class. Any type without an entry falls back to NotImplementedUiRenderer. Item clicks and
    // "view all" clicks come back to this fragment's methods. Season picks go straight to
    // viewModel.onSeasonSelected.
    adapter = EnumRendererAdapter.Builder()
      .diffUtilResolver(DefaultDiffCallback())
      .addRenderer(RenderType.APP_INTERNAL__ADVERT_ROW, AdvertRowUiRenderer())
      .addRenderer(
        RenderType.APP_INTERNAL__SEASONS_AND_EPISODES,
        SeasonsWithEpisodesUiRenderer(::onSectionItemClicked, viewModel::onSeasonSelected)
      )
      .addRenderer(
        RenderType.RELATED_CLIPS__ONE_LINE,
        OneLineSectionUiRenderer(::onSectionItemClicked, ::onViewAllClicked, null)
      )
      .addRenderer(
        RenderType.RECOMMENDATION__ONE_LINE,
        OneLineSectionUiRenderer(::onSectionItemClicked, ::onViewAllClicked, null)
      )
      .addRenderer(
        RenderType.STATIC__BANNER,
        BannerSectionUiRenderer(this, ::onSectionItemClicked, null),
      )
      .addRenderer(
        RenderType.STATIC__ONE_LINE,
        OneLineSectionUiRenderer(::onSectionItemClicked, ::onViewAllClicked, null)
      )
      .addRenderer(
        RenderType.STATIC__TWO_LINES,
        TwoLinesSectionUiRenderer(::onSectionItemClicked, ::onViewAllClicked, null)
      )
      .addRenderer(
        RenderType.STATIC__COLLECTION,
        CollectionSectionUiRenderer(::onSectionItemClicked, ::onViewAllClicked, null)
      )
      .addRenderer(
        RenderType.SUBSCRIBER_WATCHED__ONE_LINE,
        OneLineSectionUiRenderer(::onSectionItemClicked, ::onViewAllClicked, null)
      )
      .addRenderer(
        RenderType.SUBSCRIBER_FAVORITE__ONE_LINE,
        OneLineSectionUiRenderer(::onSectionItemClicked, ::onViewAllClicked, null)
      )
      .addRenderer(
        RenderType.ADVERTISEMENT__TWO_LINES,
        TwoLinesSectionUiRenderer(::onSectionItemClicked, ::onViewAllClicked, null)
      )
      .sharedViewPool(sharedRecyclerPool)
      .addDefaultRenderer(NotImplementedUiRenderer())
      .build()

    binding.rowsView.setRecycledViewPool(sharedRecyclerPool)
    binding.rowsView.adapter = adapter
    binding.rowsView.addItemDecoration(verticalItemDecorator)

    // Underlines the series title by setting UNDERLINE_TEXT_FLAG as its paint flags.
    binding.titleSeries.paintFlags = Paint.UNDERLINE_TEXT_FLAG

    binding.relatedLinksList.apply {
      layoutManager = LinearLayoutManager(requireContext())

      // ClassRendererResolver needs two maps. The first maps RelatedLinkUi to the renderer's
      // layout id, and the second maps that id back to the renderer. Items of any other class
      // render with NotImplementedUiRenderer.
      val classToLayoutId = LinkedHashMap<Class<*>, Int>()
      val layoutIdToRenderer = LinkedHashMap<Int, RelatedLinkRenderer>()
      val relatedLinkRenderer = RelatedLinkRenderer()
      require(!classToLayoutId.containsKey(RelatedLinkUi::class.java)) {
        "Already registered renderer for class=" + RelatedLinkUi::class.java.name
      }
      classToLayoutId[RelatedLinkUi::class.java] = relatedLinkRenderer.getLayoutId()
      layoutIdToRenderer[relatedLinkRenderer.getLayoutId()] = relatedLinkRenderer

      // Inside apply, this sets the related-links list's own adapter, not the fragment's adapter
      // field.
      adapter = ClassRendererAdapter(
        DefaultDiffCallback(),
        ClassRendererResolver(classToLayoutId.toArrayMap(), layoutIdToRenderer.toArrayMap()),
        NotImplementedUiRenderer(),
      )

      addItemDecoration(verticalItemDecorator)
    }

    // The layout's expressions read this view model. Using viewLifecycleOwner means the LiveData
    // bound in the layout stops updating once the view is destroyed.
    binding.viewModel = viewModel
    binding.lifecycleOwner = viewLifecycleOwner

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    mainViewModel.setToolbarMode(
      ToolbarConfig(backIcon = true)
    )

    // Runs on every view creation, so the item is loaded again whenever the view is rebuilt, for
    // example after returning from the back stack.
    viewModel.loadDetailsById(args.itemId)

    // Every observer is tied to viewLifecycleOwner, so it is removed with the view and no
    // duplicates pile up after recreation.
    viewModel.itemLiveData.observe(viewLifecycleOwner, DetailsScreenFragmentLambda1(this, 0))
    viewModel.detailMetaData.observe(viewLifecycleOwner, DetailsScreenFragmentLambda2(this, 0))
    viewModel.shareClickEvent.observe(viewLifecycleOwner, DetailsScreenFragmentLambda3(this, 0))
    viewModel.successLiveDataEvent.observe(viewLifecycleOwner, DetailsScreenFragmentLambda6(this))
    viewModel.actionButtonVisible.observe(viewLifecycleOwner, DetailsScreenFragmentLambda7(this))
    viewModel.errorLiveData.observe(viewLifecycleOwner, DetailsScreenFragmentLambda8(this))
    viewModel.availabilityHeaderConfig.observe(viewLifecycleOwner, DetailsScreenFragmentLambda9(this))

    // Null events are ignored; parent item clicks below are handled the same way.
    viewModel.itemClickEvent.observe(viewLifecycleOwner) { it?.let(::onItemClicked) }

    viewModel.parentItemClickEvent.observe(viewLifecycleOwner) {
      it?.let(::onItemClicked)
    }

    // The bound reference captures the adapter built in onCreateView. Each emission replaces the
    // list, and DefaultDiffCallback works out the changes.
    viewModel.rows.observe(viewLifecycleOwner, adapter::submitList)
  }

  fun play() {
    val detailsViewModel = viewModel
    // Reads the item at the moment of the click, so a click before loading finishes sees null.
    val currentItem = detailsViewModel.item
    // A serial starts from the item queued for autoplay, or from the serial itself when none is queued.
    val itemToPlay = if (currentItem is Serial) {
      // Takes at most one item from itemToAutoplay. If that source completes without emitting, the
      // serial itself is used.
      detailsViewModel.itemToAutoplay.firstElement().switchIfEmpty(Single.just(currentItem))
    } else {
      // A null item becomes MediaDescriptionItem.EMPTY, because Single.just rejects null.
      Single.just(currentItem ?: MediaDescriptionItem.EMPTY)
    }
    // The result is delivered on the main thread and the subscription is kept in disposables
    // inherited from BaseFragment. The first consumer gets the item, and the second, built with
    // the call-site stack record, gets any error.
    disposables.add(
      itemToPlay
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(RxDispatchConsumer(this, 1), RxDispatchConsumer(captureStackRecord(), 0))
    )
  }

  /**
   * The current itemId is reloaded before navigating to a new instance of this screen with the
   * clicked item's id and type name.
   */
  private fun onItemClicked(item: IxdaDorItem) {
    viewModel.loadDetailsById(args.itemId)
    findNavController().navigate(
      DetailsScreenFragmentDirections.actionDetailsScreenFragmentSelf(item.id, item.type.name)
    )
  }

  private fun onSectionItemClicked(ui: SectionItemUi) {
    // Clicks arriving after the fragment is detached are dropped, since navigation needs an
    // attached fragment.
    if (isAdded) {
      Timber.d("onSectionItemClicked ${ui.id} ${ui.title} autoplay=${ui.autoplay}")
      // Passes this screen's destination id along with the self-directions.
      navigateIfPossible(
        R.id.detailsScreenFragment,
        DetailsScreenFragmentDirections.actionDetailsScreenFragmentSelf(ui.id, ui.type.name),
      )
    }
  }

  fun onViewAllClicked(ui: ShowMoreSectionItemUi) {
    Timber.d("onSectionHeaderClicked id=${ui.id} title=${ui.title} deeplink=${ui.deeplink} isCatalog=${ui.isCatalog}")

    // isCatalog wins over the deeplink: a catalog section opens the catalog screen with its
    // sectionId and title, whatever its deeplink holds. A non-catalog section with
    // Deeplink.Unknown yields null and so does nothing.
    val target = if (ui.isCatalog) {
      MainNavGraphDirections.actionGlobalCatalogScreenFragment(
        "",
        -1,
        ui.sectionId,
        ui.title
      ).let(DeeplinkAction::Navigate)
    } else if (ui.deeplink !is Deeplink.Unknown) {
      // Can return an action other than Navigate, which the when below ignores.
      mainViewModel.getNavDestinationBaseOnDeeplink(ui.deeplink)
    } else {
      null
    }

    // Only a Navigate action moves to another screen; null and every other action fall through to
    // Unit.
    when (target) {
      is DeeplinkAction.Navigate -> navigateIfPossible(R.id.detailsScreenFragment, target.navDirections)
      // Browser links are not opened from this screen.
      is DeeplinkAction.OpenBrowser -> Unit
      else -> Unit
    }
  }
}
