/*
 * Drives a catalog screen. It turns catalog parameters pushed through setParams and a sort order
 * pushed through setSortOrder into LiveData for the sections, the paged item list, the category
 * chips and the toolbar. Every stream starts from the same replaying params subject, so observers
 * that attach late still get the current catalog. The paged list appears only after both a params
 * value and a sort order have been pushed. selectCategory first fetches the category's default
 * sort order and then pushes the supported orders, the sort order and the params in that order.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import androidx.paging.rxjava2.observable
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asObservable
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.analytics.ReportViewType
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.categories.GetCategorySortOrderUseCase
import pl.draribex.foapp.domain.interactor.ixdador.categories.GetSubCategoriesByLabelUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.TrackMainMenuUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetProgrammesByCategoryUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetSectionItemsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetVodsByCategoryUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetSectionsByLabelAndCatalogIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.TrackBookmarksForContinueWatchingUseCase
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.SortOrder
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.managers.SectionScrollManagerImpl
import pl.draribex.foapp.view.mobile.gui.model.CategoryUi
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi
import pl.draribex.foapp.view.mobile.gui.screen.main.ToolbarConfig
import timber.log.Timber

/**
 * The use cases come in through the constructor. Those needed only to build the paging source
 * factory are not kept as properties.
 */
class CatalogScreenViewModel(
    app: Application,
    private val getSectionsByLabelAndCatalogId: GetSectionsByLabelAndCatalogIdUseCase,
    trackMainMenuUseCase: TrackMainMenuUseCase,
    private val getCategoriesByLabel: GetSubCategoriesByLabelUseCase,
    getVodsByCategory: GetVodsByCategoryUseCase,
    getProgrammesByCategory: GetProgrammesByCategoryUseCase,
    getSectionItems: GetSectionItemsUseCase,
    private val trackBookmarksForContinueWatching: TrackBookmarksForContinueWatchingUseCase,
    private val trackFavorite: TrackFavoriteUseCase,
    val reportShowAppView: ReportShowAppViewUseCase,
    val getCategorySortOrderUseCase: GetCategorySortOrderUseCase
) : BaseViewModel(app) {

    /**
     * Each params and sort-order pair gets its own paging source factory from this builder, and
     * each factory also receives sectionLoadedSubject.
     */
    private val catalogPagingSourceFactory = CatalogPagingSourceFactory(
        getVodsByCategory,
        getProgrammesByCategory,
        getSectionItems
    )

    /**
     * A BehaviorSubject replays the latest params to each new subscriber. Nothing downstream emits
     * until setParams has been called at least once.
     */
    private val _catalogParamsEvents = BehaviorSubject.create<CatalogParams>()
    /**
     * Exposed only as an Observable, so setParams is the single way to push params.
     */
    private val _catalogParams: Observable<CatalogParams> = _catalogParamsEvents

    val scrollManager = SectionScrollManagerImpl()

    /**
     * switchMap drops the section request for the previous params as soon as new params arrive, so
     * sections from an old label cannot overwrite the current ones.
     */
    val uiSections: LiveData<List<SectionUi>> = _catalogParams
        .switchMap { getSectionWithDynamicSectionFilledUp(it.label, it.catalogId) }
        .doOnNext {
            Timber.d("new sections: ${it.joinToString(prefix = "[", postfix = "]") { "{id=${it.id}, title=${it.title}}" }}")
        }.toLiveData(errorLiveData)

    /**
     * The paged list waits on this subject, so no paging happens until a sort order has been set.
     */
    private val _selectSortOrderEvents = BehaviorSubject.create<SortOrder>()

    /**
     * This subject goes to every paging source the factory builds. sectionLiveData replays its
     * values to the UI.
     */
    val sectionLoadedSubject = BehaviorSubject.create<Section>()
    /**
     * distinctUntilChanged keeps a re-emitted equal Section from notifying observers again.
     */
    val sectionLiveData = sectionLoadedSubject.distinctUntilChanged().toLiveData(errorLiveData)

    private var sectionLoaded = false

    val supportedSortingOrderLiveEvent = SingleLiveEvent<List<SortOrder>>()

    /**
     * combineLatest emits only once both subjects have a value. distinctUntilChanged drops a
     * repeated pair, and the 100 ms debounce merges bursts into one pager. For example,
     * selectCategory calls setSortOrder and then setParams almost at once: only the final pair
     * passes, instead of one pager with the new order and old params followed by a second one.
     * cachedIn keeps the loaded pages alive across re-subscriptions for as long as viewModelScope
     * lives.
     */
    val pagingData: LiveData<PagingData<RenderableListItem>> = Observable.combineLatest(
        _catalogParams,
        _selectSortOrderEvents,
        BiFunction { params: CatalogParams, sortOrder: SortOrder -> params to sortOrder }
    )
        .distinctUntilChanged()
        .debounce(100, TimeUnit.MILLISECONDS, Schedulers.computation())
        .doOnNext { (params, sortOrder) ->
            Timber.d("catalog paging params = $params sortOrder = $sortOrder")
        }.map { (params, sortOrder) ->
            catalogPagingSourceFactory.create(params, sortOrder, sectionLoadedSubject)
        }
        .switchMap {
            // switchMap abandons the previous Pager's stream when a new pair arrives. Every item
            // the source yields must be a MediaDescriptionItem, or the cast in the next step
            // throws.
            Pager(
                config = pagingConfig,
                pagingSourceFactory = it
            ).observable
        }
        .map { data ->
            data.map { item ->
                GenericMediaItemUi.from(item as MediaDescriptionItem, false, false) as RenderableListItem
            }
        }
        .let { observable ->
            // Paging data is cached in viewModelScope
            observable
                .toFlowable(BackpressureStrategy.LATEST)
                .asFlow()
                .cachedIn(viewModelScope)
                .asObservable()
        }.toLiveData(errorLiveData)

    // Category
    private val _uiCategories: Observable<List<CategoryUi>> = _catalogParams
        .distinctUntilChanged { x, y -> x.label == y.label }
        .switchMapSingle { getCategoriesByLabel(it.label) }
        .share()
        .switchMap { categories -> _catalogParams.map { params -> categories to params } }
        .map { (categories, params) -> categories.toCategories(params) }
        .doOnNext { categories ->
            Timber.d("uiCategories: ${categories.joinToString { "{id=${it.id}, isSelected=${it.isSelected}, title=${it.name}}" }}")
        }
        // The list and the toolbar subscribe at onStart, after the categories may have come: the last is replayed.
        .replay(1).refCount()

    /**
     * Categories are fetched again only when the label changes. A new params value with the same
     * label just re-marks which category is selected. replay(1).refCount shares one upstream among
     * subscribers.
     */
    @JvmField
    val uiCategories: LiveData<List<CategoryUi>> = _uiCategories.toLiveData(errorLiveData)
    /**
     * A non-empty list with nothing selected yields a placeholder with id 0 and the genre title.
     * An empty list yields NONE. reportSelectedCategory skips both because it keeps only ids above
     * 0.
     */
    val uiSelectedCategory: Observable<CategoryUi> = _uiCategories.map { list ->
        if (list.isNotEmpty()) {
            // For example, params whose category is 7 select the item with id 7. Params that are
            // not Categorized select nothing, so the placeholder is used.
            list.firstOrNull { it.isSelected }
                ?: CategoryUi(
                    id = 0,
                    label = "",
                    key = "",
                    name = ResProvider.getString(R.string.categories_title_overlay_genre)
                )
        } else {
            CategoryUi.NONE
        }
    }.replay(1).refCount()
        .doOnNext { category -> Timber.d("uiSelectedCategory=$category") }

    /**
     * startWith(NONE) lets combineLatest produce a toolbar before any categories arrive. The title
     * is the name of the first menu item whose deeplink is a Catalog with the current label, or an
     * empty string if there is none.
     */
    val toolbarMode: LiveData<ToolbarConfig> = Observables.combineLatest(
        uiSelectedCategory.startWith(CategoryUi.NONE),
        trackMainMenuUseCase()
            .switchMap { menuItems ->
                _catalogParams.map { params -> menuItems.filter { (it.url as? Deeplink.Catalog)?.label == params.label } }
            }
            .map { items -> items.firstOrNull()?.name.orEmpty() }
            .doOnNext { Timber.d("toolbar title=$it") }
    ) { category, title -> ToolbarConfig(title = title, categoryUi = category) }
        .toLiveData(errorLiveData)

    /**
     * Loads sections for the label and catalog id, maps them to UI models, fills in the dynamic
     * bookmark sections, and then drops empty sections.
     */
    private fun getSectionWithDynamicSectionFilledUp(
        sectionLabel: String,
        id: Int?
    ): Observable<List<SectionUi>> =
        getSectionsByLabelAndCatalogId(sectionLabel, id)
            .map { sections -> sections.map { SectionUi.from(it, sectionLabel) } }
            .toObservable()
            .switchMap { mergeDynamicSections(it) }
            // Empty sections are dropped unless they use layout type 13
            .map { sections ->
                sections.filter { section -> section.items.isNotEmpty() || section.layoutType == 13 }
            }

    /**
     * Emits the same sections list again each time either bookmark stream emits, but only after
     * both have emitted once. The continue-watching and favorites sections are updated in place
     * through setItems.
     */
    private fun mergeDynamicSections(sections: List<SectionUi>): Observable<List<SectionUi>> {
        fun List<Bookmark>.toUiModel(hasTouchPoint: Boolean): List<SectionItemUi> =
            map { BaseSectionUi.mapItemToUiModel(it, hasTouchPoint) }

        // Only the first section flagged as continue watching receives bookmark items, and the
        // same holds for favorites at the next line.
        val continueWatchingSection = sections.firstOrNull { it.isContinueWatching }
        val favoritesSection = sections.firstOrNull { it.isFavorites }
        return Observable.combineLatest(
            trackBookmarksForContinueWatching().map { it.toUiModel(false) },
            trackFavorite().map { it.toUiModel(false) },
            BiFunction { continueWatchingSectionItems: List<SectionItemUi>, favSectionItems: List<SectionItemUi> ->
                continueWatchingSection?.setItems(continueWatchingSectionItems)
                // If a section is missing, its stream's items are dropped, but combineLatest still
                // waits for that stream's first value.
                favoritesSection?.setItems(favSectionItems)
                sections
            }
        )
    }

    /**
     * Every params-driven stream reacts to this call. The paged list also needs a sort order
     * before it emits.
     */
    fun setParams(params: CatalogParams) {
        Timber.d("catalog setParams $params")
        _catalogParamsEvents.onNext(params)
    }

    /**
     * The paged list picks up this value through the combineLatest and debounce in pagingData.
     */
    fun setSortOrder(order: SortOrder) {
        Timber.d("catalog setSortOrder: $order")
        _selectSortOrderEvents.onNext(order)
    }

    /**
     * Chooses the supported list from the params type, or an empty list for any other type. For
     * example, VodCatalog with YearAsc gives [YearAsc, TitleAsc, TitleDesc, YearDesc,
     * CreatedAtDesc].
     */
    fun setSupportedSortOrder(params: CatalogParams, currentSortOrder: SortOrder) {
        val supportedSortingOrder = when (params) {
            is CatalogParams.VodCatalog -> SupportedSortOrders.Vod
            is CatalogParams.LiveCatalog -> SupportedSortOrders.Live
            is CatalogParams.SectionCatalog -> SupportedSortOrders.Section
            else -> emptyList()
        }

        // Move the sort order currently in use to the front of the supported list
        val replaceFirstOrNull = if (supportedSortingOrder.contains(currentSortOrder)) {
            // toMutableList makes a new list, so the shared constant lists in SupportedSortOrders
            // are never changed.
            supportedSortingOrder.toMutableList().apply {
                // remove takes out the first equal element. None of the constant lists contains a
                // duplicate, so the order ends up exactly once.
                remove(currentSortOrder)
                add(0, currentSortOrder)
            }
        } else {
            // An unsupported order leaves the list in its default order. For an empty list this
            // branch is always taken.
            Timber.d("Given sortOrder = $currentSortOrder is not supported, return default = $supportedSortingOrder")
            supportedSortingOrder
        }

        supportedSortingOrderLiveEvent.postValue(replaceFirstOrNull)
    }

    /**
     * Reports the catalog once per label shown.
     */
    fun reportShowAppView(): Disposable = _catalogParams
        .map { it.label }
        .distinctUntilChanged()
        .flatMapCompletable { label -> reportShowAppView.invoke(label, ReportViewType.MAIN) }
        .subscribe({}, Timber::e)

    /**
     * Reports each category the user picks.
     */
    fun reportSelectedCategory(): Disposable = uiSelectedCategory
        .filter { it.id > 0 }
        .distinctUntilChanged { old, new -> old.id == new.id }
        .flatMapCompletable { reportShowAppView.invoke(it.key, ReportViewType.CATEGORY) }
        .subscribe({}, Timber::e)

    /**
     * isSelected is true only when the params are Categorized and their category equals the
     * category's id.
     */
    private fun List<Category>.toCategories(params: CatalogParams): List<CategoryUi> = map {
        CategoryUi(it.id, it.label, it.key, it.name, isSelected = (params as? Categorized)?.category == it.id)
    }

    /**
     * The params must be Categorized, or the cast throws before anything is fetched. A failed
     * lookup is posted to errorLiveData and nothing is pushed.
     */
    fun selectCategory(catalogParams: CatalogParams) {
        getCategorySortOrderUseCase((catalogParams as Categorized).category)
            .subscribe(
                { defaultCategorySortOrder ->
                    setSupportedSortOrder(catalogParams, defaultCategorySortOrder)
                    // The sort order is pushed before the params. The debounce in pagingData then
                    // builds one pager for the final pair.
                    setSortOrder(defaultCategorySortOrder)
                    setParams(catalogParams)
                },
                { errorLiveData.postValue(it) }
            )
            .addTo(disposables)
    }

    companion object {
        /**
         * The first load asks for 100 items and later loads ask for 50. With a prefetch distance
         * of 50, the next page is requested while 50 loaded items remain. Without placeholders,
         * the list holds only items already loaded.
         */
        private val pagingConfig = PagingConfig(
            pageSize = 50,
            prefetchDistance = 50,
            enablePlaceholders = false,
            initialLoadSize = 100
        )

        /**
         * The order of each list is the order offered to the user, except that
         * setSupportedSortOrder moves the current order to the front.
         */
        private object SupportedSortOrders {
            val Vod = listOf(
                SortOrder.TitleAsc,
                SortOrder.TitleDesc,
                SortOrder.YearAsc,
                SortOrder.YearDesc,
                SortOrder.CreatedAtDesc
            )
            val Live = listOf(
                SortOrder.TitleAsc,
                SortOrder.TitleDesc,
                SortOrder.SinceDesc,
                SortOrder.SinceAsc
            )
            val Section = listOf(
                SortOrder.YearDesc,
                SortOrder.YearAsc,
                SortOrder.CreatedAtDesc
            )
        }
    }
}
