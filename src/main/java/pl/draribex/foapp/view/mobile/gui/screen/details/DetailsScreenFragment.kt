package pl.draribex.foapp.view.mobile.gui.screen.details

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.collections.isNotNullOrEmpty
import pl.draribex.foapp.apputils.collections.toArrayMap
import pl.draribex.foapp.apputils.recyclerview.ClassRendererResolver
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.NotImplementedUiRenderer
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.apputils.recyclerview.adapter.EnumRendererAdapter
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

  val viewModel: DetailsViewModel by viewModel()
  val mainViewModel: MainViewModel by sharedViewModel()
  /**
   * The binding and adapter are cleared together with the view, so they must not be used after the
   * view is destroyed.
   */
  var binding by autoCleared<DetailsScreenFragmentBinding>()
  private var adapter by autoCleared<EnumRendererAdapter>()

  val args by navArgs<DetailsScreenFragmentArgs>()

  private val verticalItemDecorator = VerticalItemDecorator(R.dimen.spacingStandard)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = DetailsScreenFragmentBinding.inflate(inflater)

    // One pool is shared by the outer rows list and the nested lists built by the renderers, so
    // row item views can be reused across sections.
    val sharedRecyclerPool = RecyclerView.RecycledViewPool()

    adapter = EnumRendererAdapter.Builder<Any>()
      .diffUtilResolver(DefaultDiffCallback())
      .addRenderer(RenderType.APP_INTERNAL__ADVERT_ROW, AdvertRowUiRenderer())
      .addRenderer(
        RenderType.APP_INTERNAL__SEASONS_AND_EPISODES,
        SeasonsWithEpisodesUiRenderer(::onSectionItemClicked, viewModel::onSeasonSelected)
      )
      .addRenderer(
        RenderType.RELATED_CLIPS__ONE_LINE,
        OneLineSectionUiRenderer(::onSectionItemClicked, ::onViewAllClicked)
      )
      .addRenderer(
        RenderType.RECOMMENDATION__ONE_LINE,
        OneLineSectionUiRenderer(::onSectionItemClicked, ::onViewAllClicked)
      )
      .addRenderer(
        RenderType.STATIC__BANNER,
        BannerSectionUiRenderer(this, ::onSectionItemClicked),
      )
      .addRenderer(
        RenderType.STATIC__ONE_LINE,
        OneLineSectionUiRenderer(::onSectionItemClicked, ::onViewAllClicked)
      )
      .addRenderer(
        RenderType.STATIC__TWO_LINES,
        TwoLinesSectionUiRenderer(::onSectionItemClicked, ::onViewAllClicked)
      )
      .addRenderer(
        RenderType.STATIC__COLLECTION,
        CollectionSectionUiRenderer(::onSectionItemClicked, ::onViewAllClicked)
      )
      .addRenderer(
        RenderType.SUBSCRIBER_WATCHED__ONE_LINE,
        OneLineSectionUiRenderer(::onSectionItemClicked, ::onViewAllClicked)
      )
      .addRenderer(
        RenderType.SUBSCRIBER_FAVORITE__ONE_LINE,
        OneLineSectionUiRenderer(::onSectionItemClicked, ::onViewAllClicked)
      )
      .addRenderer(
        RenderType.ADVERTISEMENT__TWO_LINES,
        TwoLinesSectionUiRenderer(::onSectionItemClicked, ::onViewAllClicked)
      )
      .sharedViewPool(sharedRecyclerPool)
      .addDefaultRenderer(NotImplementedUiRenderer())
      .build()

    // The outer list must use the same pool instance that was handed to the adapter builder.
    binding.rowsView.recycledViewPool = sharedRecyclerPool
    binding.rowsView.adapter = adapter
    binding.rowsView.addItemDecoration(verticalItemDecorator)

    // This assignment replaces all paint flags with the underline flag alone.
    binding.titleSeries.paintFlags = Paint.UNDERLINE_TEXT_FLAG

    binding.relatedLinksList.apply {
      layoutManager = LinearLayoutManager(requireContext())

      val classToLayoutId = LinkedHashMap<Class<*>, Int>()
      val layoutIdToRenderer = LinkedHashMap<Int, RelatedLinkRenderer>()
      val relatedLinkRenderer = RelatedLinkRenderer()
      require(!classToLayoutId.containsKey(RelatedLinkUi::class.java)) {
        "Already registered renderer for class=" + RelatedLinkUi::class.java.name
      }
      classToLayoutId[RelatedLinkUi::class.java] = relatedLinkRenderer.layoutId
      layoutIdToRenderer[relatedLinkRenderer.layoutId] = relatedLinkRenderer

      adapter = ClassRendererAdapter(
        DefaultDiffCallback(),
        ClassRendererResolver(classToLayoutId.toArrayMap(), layoutIdToRenderer.toArrayMap()),
        NotImplementedUiRenderer(),
      )

      addItemDecoration(verticalItemDecorator)
    }

    binding.viewModel = viewModel
    binding.lifecycleOwner = viewLifecycleOwner

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    mainViewModel.setToolbarMode(
      ToolbarConfig(
        isTransparent = false,
        showNavigationIcon = true,
        shouldOverlapContent = true,
      )
    )

    viewModel.loadDetailsById(args.itemId)

    viewModel.errorLiveData.observe(viewLifecycleOwner) {
      // Retrying reloads the same item id.
      dispatcher.warn(it, requireView()) { viewModel.loadDetailsById(args.itemId) }
    }
    viewModel.successLiveDataEvent.observe(viewLifecycleOwner) {
      // A null message falls back to the default success text.
      showSnackbar(requireView().context, requireView(), it ?: getString(R.string.details_action_success_default))
    }

    viewModel.shareClickEvent.observe(viewLifecycleOwner) {
      val sharing = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, it.first)
        // The subject is the title; the body is the title, a blank line, then the formatted share
        // URL.
        putExtra(Intent.EXTRA_TEXT, it.first + "\n\n" + getString(R.string.share_url, it.second))
      }

      startActivity(
        Intent.createChooser(
          sharing,
          getString(R.string.detail_item_share)
        ),
      )
    }

    viewModel.itemLiveData
      .observe(viewLifecycleOwner) {
        // The main view model receives each loaded item before this screen renders it.
        mainViewModel.injectItem(it)

        binding.titleView.setTextOrGone(it.title)

        binding.shortDescription.setTextOrGone(it.descriptionShort)
        // The spacing follows the short description: it is shown only when the description is
        // shown.
        if (binding.shortDescription.visibility == View.GONE) {
          binding.textSpacing.visibility = View.GONE
        } else {
          binding.textSpacing.visibility = View.VISIBLE
        }

        binding.serialItemsMetadata.setTextOrGone(it.itemsCountMetadata(resources))

        it.detailsHeader?.apply {
          // The container title is shown only for clips. Tapping it opens the container's details
          // as a serial, and nothing happens if containerId is null.
          if (titleFromContainer != null && it is Clip) {
            binding.titleFromContainer.visibility = View.VISIBLE

            val clickable = MSpannable.MClickableSpan(
              resources.getColor(R.color.primary, context?.theme),
              underlineColorsRes = listOf(R.color.primary)
            ) { containerId?.let { id ->
              val action = DetailsScreenFragmentDirections.actionDetailsScreenFragmentSelf(id, "SERIAL")
              // Navigation is requested with this screen's destination id as the expected current
              // destination.
              navigateIfPossible(R.id.detailsScreenFragment, action)
            } }

            binding.titleFromContainer.text = MSpannable("$title: $titleFromContainer")
              .setClickableSpan(clickable, titleFromContainer!!).spannableString

            binding.titleFromContainer.movementMethod = LinkMovementMethod.getInstance()

          } else {
            binding.titleFromContainer.visibility = View.GONE
          }

          binding.itemPublished.setTextOrGone(sourceDisplayPublicationDate(resources, date))
          binding.itemPublished.visibility = if (date != null) View.VISIBLE else View.GONE
          binding.hyperlinkImage.visibility = if (link != null) View.VISIBLE else View.GONE

          if (duration?.isNotBlank() == true) {
            binding.iconLength.visibility = View.VISIBLE
            binding.itemLength.setTextOrGone(duration)
          } else {
            binding.iconLength.visibility = View.GONE
          }

          if (viewsCount?.isNotBlank() == true) {
            binding.iconVies.visibility = View.VISIBLE
            binding.itemViews.setTextOrGone(viewsCount)
          } else {
            binding.iconVies.visibility = View.GONE
          }

          if (rating != null) {
            binding.iconStar.visibility = View.VISIBLE
            binding.itemRatio.setTextOrGone(rating?.points?.toString())
          } else {
            binding.iconStar.visibility = View.GONE
          }

          if (categoriesList?.isNotEmpty() == true) {
            binding.detailItemCategories.visibility = View.VISIBLE
            binding.detailItemCategories.text = MSpannable(categoriesList?.joinToString("\n"))
              .setColorSpan(context, R.color.primary)
              .setStyleSpan(Typeface.BOLD)
              .spannableString
          } else {
            binding.detailItemCategories.visibility = View.GONE
          }

          if (isBlockedForClient == true) {
            binding.isBlockedForClient.visibility = View.VISIBLE
          } else {
            binding.isBlockedForClient.visibility = View.GONE
          }

          binding.bannerImage.setLoadImageConfig(it.bannerImageConfig)
          binding.hyperlinkImage.setOnClickListener {
            binding.root.context.openAction(link)
          }

          // Only the spacing and image are hidden when there is no link; the layout is handled
          // below.
          if (link != null) {
            binding.hyperlinkSpacing.visibility = View.VISIBLE
            binding.hyperlinkLayout.visibility = View.VISIBLE
            binding.hyperlinkImage.visibility = View.VISIBLE
            binding.hyperlinkText.setTextOrGone(hyperlinkTitle)
          } else {
            binding.hyperlinkSpacing.visibility = View.GONE
            binding.hyperlinkImage.visibility = View.GONE
          }

          // This only ever shows the layout; it is never hidden in this block.
          if (bannerImageConfig != null || link != null || hyperlinkTitle != null) {
            binding.hyperlinkLayout.visibility = View.VISIBLE
          }

          binding.isRefreshableView.visibility = if (isRefreshable == true) {
            View.VISIBLE
          } else {
            View.GONE
          }

          binding.isBlockedForClient.visibility = if (isBlockedForClient == true) {
            View.VISIBLE
          } else {
            View.GONE
          }

          binding.bannerImage.setLoadImageConfig(bannerImageConfig)

          binding.bannerImage.visibility = if (bannerImageConfig != null) {
            View.VISIBLE
          } else {
            View.GONE
          }

          // This runs last and decides the final hyperlinkImage and hyperlinkText visibility,
          // overriding the settings above.
          if ((bannerImageConfig != null || link != null) && hyperlinkTitle != null) {
            binding.hyperlinkImage.visibility = View.GONE
            binding.hyperlinkText.visibility = View.VISIBLE
          } else if (bannerImageConfig != null) {
            binding.hyperlinkImage.visibility = View.GONE
            binding.hyperlinkText.visibility = View.GONE
          } else {
            binding.hyperlinkImage.visibility = View.VISIBLE
            binding.hyperlinkText.visibility = View.GONE
          }
        }
      }

    viewModel.detailMetaData.observe(viewLifecycleOwner) {
      // Tabs are built only when at least one section has content. A description counts only when
      // both its title and content are present.
      if ((
          it.descriptionTitle != null &&
            it.descriptionContent.isNotNullOrEmpty()
          ) ||
        it.castContent.isNotNullOrEmpty() ||
        it.tagsContent.isNotNullOrEmpty() ||
        it.categoriesContent.isNotNullOrEmpty() ||
        it.relatedLinkContent.isNotNullOrEmpty()
      ) {
        binding.tabsLayout.visibility = View.VISIBLE
        val adapter = VideoDetailsViewPagerAdapter(it, this)
        binding.tabsViewPager.adapter = adapter
        // Swiping is disabled, so tabs change only through the labels bound below.
        binding.tabsViewPager.isUserInputEnabled = false
        // The pager gets a fixed height, the tallest tab plus the tab strip, so switching tabs
        // never resizes it. Example: tabs measuring 300 and 450 px with a 48 px strip give 498 px.
        // Tabs that return no view count as 0.
        binding.tabsViewPager.layoutParams = binding.tabsViewPager.layoutParams.apply {
          var i = 0
          var detectedEmptyTab = false
          var height = 0
          while (i < adapter.itemCount) {
            val currentTabHeight = adapter.getView(binding.tabsViewPager, i)?.measuredHeight ?: 0
            if (currentTabHeight > height) {
              height = currentTabHeight
            }
            // Only the first index for which isIndexEmpty returns true becomes the current page;
            // later matches are skipped by the flag. If no index matches, the pager keeps its
            // default page.
            if (!detectedEmptyTab && (it as? VideoDetailMetaData)?.isIndexEmpty(i, resources) == true) {
              binding.tabsViewPager.currentItem = i
              detectedEmptyTab = true
            }
            i++
          }
          this.height = height
            .plus(resources.getDimension(R.dimen.topTabsTabHeight).toInt())
        }
        // Labels are hidden when fewer than two tabs are enabled, leaving a single tab without a
        // header.
        binding.tabsLabels.setupWithViewPager(binding.tabsViewPager)
        (it as? VideoDetailMetaData)?.getAllEnabledNames(resources)?.let { names ->
          if (names.size < 2) binding.tabsLabels.visibility = View.GONE
        }
        (it as? SerialDetailMetaData)?.getAllEnabledNames(resources)?.let { names ->
          if (names.size < 2) binding.tabsLabels.visibility = View.GONE
        }
      }
    }
    viewModel.itemClickEvent.observe(viewLifecycleOwner) { onItemClicked(it) }

    viewModel.parentItemClickEvent.observe(viewLifecycleOwner) {
      onItemClicked(it)
    }

    viewModel.actionButtonVisible.observe(viewLifecycleOwner) {
      binding.detailsActionsView.visibility = if (it) View.VISIBLE else View.GONE
    }

    viewModel.rows.observe(viewLifecycleOwner, adapter::submitList)

    viewModel.availabilityHeaderConfig.observe(viewLifecycleOwner) {
      if (it != null) {
        binding.countdownLayout.visibility = View.VISIBLE
        binding.countdownHeader.text = it.title
        // The value is in milliseconds, one tick per second. Each tick shows whole seconds rounded
        // down, e.g. 5500 ms left shows "5 sec.".
        val countDownIntervalSeconds = 1000L
        // timeLeft must be non-null whenever the config is non-null, or this throws.
        object : CountDownTimer(it.timeLeft!!, countDownIntervalSeconds) {
          @SuppressLint("SetTextI18n")
          override fun onTick(millisUntilFinished: Long) {
            binding.availabilityPeriodTimer.text =
              "${(millisUntilFinished / countDownIntervalSeconds)} sec."
          }

          override fun onFinish() {
            binding.availabilityPeriodTimer.text = "--- sec."
          }
        }.start()
      } else binding.countdownLayout.visibility = View.GONE
    }
  }

  fun play() {
    val detailsViewModel = viewModel
    val currentItem = detailsViewModel.item
    // A serial starts from the item queued for autoplay, or from the serial itself when none is queued.
    val itemToPlay = if (currentItem is Serial) {
      // Takes at most one item from itemToAutoplay. If that source completes without emitting, the
      // serial itself is used. Either way the emitted item is ignored below.
      detailsViewModel.itemToAutoplay.firstElement().switchIfEmpty(Single.just(currentItem))
    } else {
      Single.just(currentItem ?: MediaDescriptionItem.EMPTY)
    }
    disposables.add(
      itemToPlay
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ _ ->
          mainViewModel.openPlayerBasedOnSystemConfig(args.itemId, args.articleId, args.type, false, true)
        }, { Timber.e(it) })
    )
  }

  private fun onItemClicked(item: IxdaDorItem) {
    // The current item is reloaded before navigating to the clicked item's details.
    viewModel.loadDetailsById(args.itemId)
    findNavController().navigate(
      DetailsScreenFragmentDirections.actionDetailsScreenFragmentSelf(item.id, item.type.name)
    )
  }

  private fun onSectionItemClicked(ui: SectionItemUi) {
    // Clicks that arrive after the fragment is detached are ignored.
    if (isAdded) {
      Timber.d("onSectionItemClicked ${ui.id} ${ui.title} autoplay=${ui.autoplay}")
      navigateIfPossible(
        R.id.detailsScreenFragment,
        DetailsScreenFragmentDirections.actionDetailsScreenFragmentSelf(ui.id, ui.type.name),
      )
    }
  }

  private fun onViewAllClicked(ui: ShowMoreSectionItemUi) {
    Timber.d("onSectionHeaderClicked id=${ui.id} title=${ui.title} deeplink=${ui.deeplink} isCatalog=${ui.isCatalog}")

    val target = if (ui.isCatalog) {
      // The empty string and -1 are passed as the first two arguments; only the section id and
      // title identify the catalog.
      MainNavGraphDirections.actionGlobalCatalogScreenFragment(
        "",
        -1,
        ui.sectionId,
        ui.title
      ).let(DeeplinkAction::Navigate)
    } else if (ui.deeplink !is Deeplink.Unknown) {
      mainViewModel.getNavDestinationBaseOnDeeplink(ui.deeplink)
    } else {
      null
    }

    when (target) {
      is DeeplinkAction.Navigate -> navigateIfPossible(R.id.detailsScreenFragment, target.navDirections)
      // Browser links are not opened from this screen.
      is DeeplinkAction.OpenBrowser -> Unit
      else -> Unit
    }
  }
}
