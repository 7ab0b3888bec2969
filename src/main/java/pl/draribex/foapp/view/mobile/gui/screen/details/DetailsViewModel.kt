/*
 * Backs the media details screen. Once item, and optionally parentItem, is assigned, getParent or
 * onItemsReady pushes the item into _itemSubject and fills the bound title, image, metadata and
 * availability header fields. Depending on the item's concrete type, it then loads clips and
 * recommendations for a Vod or Programme, or seasons and episode rows for a Serial, an Episode or
 * a Clip's related item. loadRows publishes these as hardcodedSections, which rows joins with
 * server sections fetched per item, local ones first. Favourite state is tracked and toggled
 * through its own disposable group, and one-shot events carry share and favourite results to the
 * view.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.domain.interactor.analytics.AddToFavouritesEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.ads.GetDetailScreenBannerAdConfigUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.AddFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.DeleteFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackIsInFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetRecommendationsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.clip.GetClipsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetSectionsForAssetDetail
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetPlaybackableEpisodeInSerialUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSerialSeasonsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.Genre
import pl.draribex.foapp.domain.model.ad.AdContextData
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Serial
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Vod
import pl.draribex.foapp.domain.utils.DateUtils
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.model.ClipUi
import pl.draribex.foapp.view.mobile.gui.model.DictionariesUi
import pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel
import pl.draribex.foapp.view.mobile.gui.model.details.AvailabilityHeaderConfig
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.AdvertRowUi
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.SeasonRowUi
import pl.draribex.foapp.view.mobile.gui.util.BadgeUtils
import pl.draribex.foapp.view.mobile.gui.util.RelatedLinkMapper
import pl.draribex.foapp.view.mobile.gui.util.UiDataFormatter
import pl.draribex.foapp.view.mobile.gui.util.UiRawData

import timber.log.Timber

class DetailsViewModel(
    application: Application,
    private val getItem: GetIxdaDorItemByIdUseCase,
    val getSerialSeasons: GetSerialSeasonsUseCase,
    val getSeasonEpisodes: GetSeasonEpisodesUseCase,
    val getClips: GetClipsUseCase,
    val getRecommendations: GetRecommendationsUseCase,
    private val trackSignInStatus: TrackSignInStatusUseCase,
    private val getDetailScreenBannerAdConfig: GetDetailScreenBannerAdConfigUseCase,
    val addToFavouritesUseCase: AddFavoriteUseCase,
    private val removeFromFavouritesUseCase: DeleteFavoriteUseCase,
    private val isInFavouritesUseCase: TrackIsInFavoriteUseCase,
    private val addToFavouritesEventUseCase: AddToFavouritesEventUseCase,
    val reportShowAppView: ReportShowAppViewUseCase,
    val getPlaybackableEpisodeInSerial: GetPlaybackableEpisodeInSerialUseCase,
    private val getSectionsForAssetDetail: GetSectionsForAssetDetail
) : BaseViewModel(application) {

    /**
     * Must hold a MediaDescriptionItem before onItemsReady runs, or that method only logs and
     * returns; onFavouriteClick dereferences it with !! and casts it to PlaybackableItem.
     */
    var item: MediaDescriptionItem? = null
    /**
     * Set only when getParent loads successfully; onItemsReady prefers its links over the item's
     * own for the section parent links.
     */
    @JvmField
    var parentItem: IxdaDorItem? = null
    /**
     * Driven by the bookmark tracking started in onItemsReady, and read by onFavouriteClick to
     * choose between removing and adding.
     */
    @JvmField
    val isFavourite = ObservableBoolean(false)
    @JvmField
    val showFavourite = ObservableBoolean(false)
    /**
     * Kept apart from disposables so each favourite click can clear a still-pending add or remove
     * without cancelling the screen's other loads.
     */
    private val favouriteDisposables = CompositeDisposable()
    val successLiveDataEvent = SingleLiveEvent<FavouriteState>()
    val shareClickEvent = SingleLiveEvent<Pair<String, String>>()
    @JvmField
    val parentItemClickEvent = SingleLiveEvent<IxdaDorItem>()
    val itemClickEvent = SingleLiveEvent<IxdaDorItem>()

    var itemToAutoplay: BehaviorSubject<MediaDescriptionItem> = BehaviorSubject.create()

    // -123 means that no season has been selected yet
    internal val selectedSeasonId: BehaviorSubject<Int> = BehaviorSubject.createDefault(-123)
    /**
     * Sections built locally by loadRows; it starts as an empty list so rows can emit before any
     * clips or recommendations arrive.
     */
    val hardcodedSections: BehaviorSubject<List<BaseSectionUi>> = BehaviorSubject.createDefault(emptyList())

    @JvmField
    val title = ObservableField<String>()
    @JvmField
    val parentTitle = ObservableField<String>("")
    val leadDescription = ObservableField<String>()
    @JvmField
    val image = ObservableField<String>()

    /**
     * Starts with a default DetailMetaData and is replaced as a whole by onItemsReady through
     * postValue.
     */
    private val _detailMetaData = MutableLiveData(DetailMetaData())
    @JvmField
    val detailMetaData: LiveData<DetailMetaData> = _detailMetaData

    /**
     * Each new item emitted here starts a fresh server-section request in rows.
     */
    internal val _itemSubject: BehaviorSubject<MediaDescriptionItem> = BehaviorSubject.create()
    val itemLiveData: LiveData<MediaDescriptionItem> = _itemSubject.toLiveData(errorLiveData)

    /**
     * Filled twice per onItemsReady: first with only the badge, then with the same badge plus the
     * new metadata.
     */
    private val _availabilityHeaderConfig: BehaviorSubject<AvailabilityHeaderConfig> = BehaviorSubject.create()
    val availabilityHeaderConfig: LiveData<AvailabilityHeaderConfig> = _availabilityHeaderConfig.toLiveData(errorLiveData)

    val actionButtonVisible = MutableLiveData<Boolean>()
    /**
     * True until loadRows sees a season row with episodes; refreshActionButton uses it only for
     * SERIAL items.
     */
    private var isSeasonEmpty = true

    /**
     * Whether the parent loads or fails, onItemsReady still runs, so the screen fills in without a
     * parent title when the lookup errors.
     */
    fun getParent(itemId: Int) {
        // -123 means that there is no parent to load
        if (itemId == -123) {
            onItemsReady()
            return
        }
        disposables += getItem(itemId).subscribe({ parent ->
            parentItem = parent
            parentTitle.set(parent.title)
            onItemsReady()
        }, {
            Timber.e(it)
            onItemsReady()
        })
    }

    /**
     * Selects the first returned season, then starts the per-season loading. With no seasons, the
     * selection keeps its previous value, such as the -123 default. An error is only logged, so
     * loadSerialDetails is not called.
     */
    fun getSeasonsAndLoadSerialDetails(serialId: Int) {
        disposables += getSerialSeasons.repo.getSerialSeasonsById(serialId)
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
            .subscribe({ seasons ->
                seasons.firstOrNull()?.let { selectedSeasonId.onNext(it.id) }
                loadSerialDetails(serialId, null)
            }, { Timber.e(it) })
    }

    /**
     * A loaded item that is not a MediaDescriptionItem fails the cast and goes to the error
     * consumer.
     */
    fun loadDetailsById(id: Int) {
        disposables += getItem(id).cast(MediaDescriptionItem::class.java)
            .subscribe(ItemReadyConsumer(this), ErrorLogConsumer())
    }

    /**
     * Rows are added in a fixed order: advert, season row, clips, then recommendations. Empty clip
     * or recommendation lists add no section.
     */
    fun loadRows(
        clips: List<ClipUi>,
        recommendations: List<GenericMediaItemUi>,
        seasonRow: SeasonRowUi?,
    ) {
        val result = mutableListOf<BaseSectionUi>()
        // An advert row appears only when an item is set and the banner config use case returns a
        // config. The ad title prefers a non-blank originalTitle, falling back to title.
        val advert = item?.let {
            val brand = it.mainCategory.label
            val title = it.originalTitle.takeIf { it.isNotBlank() } ?: it.title
            val productSlug = it.mainCategory.slug
            getDetailScreenBannerAdConfig(title, productSlug, brand)?.let { adConfig ->
                AdvertRowUi(
                    adConfig = adConfig,
                    adContextData = AdContextData(brand, it.id, it.duration * 1000L),
                )
            }
        }

        advert?.let(result::add)
        seasonRow?.let(result::add)

        if (clips.isNotEmpty()) {
            result += SectionUi(-2, ResProvider.getString(R.string.clips_label), 6, 2, clips)
        }
        if (recommendations.isNotEmpty()) {
            result += SectionUi(-3, ResProvider.getString(R.string.more_like_this), 5, 2, recommendations)
        }
        hardcodedSections.onNext(result)

        // A null seasonRow, as passed from loadVodDetails, counts as empty. Only SERIAL items are
        // affected by this in refreshActionButton.
        isSeasonEmpty = seasonRow?.episodes.isNullOrEmpty()
        refreshActionButton()
    }

    /**
     * combineLatest emits once both sources have a value. hardcodedSections emits at once thanks
     * to its default, while server sections wait for the first item. switchMapSingle drops a
     * previous item's pending section request. Any error turns the output into an empty list.
     */
    @JvmField
    val rows: LiveData<List<BaseSectionUi>> =
        Observable.combineLatest(
            hardcodedSections.onErrorReturnItem(emptyList()),
            _itemSubject.switchMapSingle { item ->
                getSectionsForAssetDetail(item).map { sections -> sections.map { SectionUi.from(it, item.mainCategory.label) } }
            }.onErrorReturnItem(emptyList()),
            BiFunction<List<BaseSectionUi>, List<BaseSectionUi>, List<BaseSectionUi>> { hardcodedSections, serverSections ->
                hardcodedSections + serverSections
            }
        ).onErrorReturnItem(emptyList())
            .toLiveData(errorLiveData)

    fun loadSerialDetails(serialId: Int, episodeId: Int?) {
        // Runs again for every value of selectedSeasonId, including the -123 default, so changing
        // the season reloads the clips, recommendations and episode row. switchMapSingle drops a
        // pending reply when a newer season is selected.
        disposables += selectedSeasonId
            .switchMapSingle(DetailsViewModelSeasonLoader(episodeId, serialId, this))
            .subscribe(SeasonRowsConsumer(this), ErrorLogConsumer())
    }

    /**
     * Every subscription made by loadSerialDetails reacts to this, reloading clips,
     * recommendations and the episode row for the new season.
     */
    fun onSeasonSelected(seasonId: Int) {
        selectedSeasonId.onNext(seasonId)
    }

    fun reportAddToFavouritesForIpresso(item: PlaybackableItem) = addToFavouritesEventUseCase(item)

    /**
     * zip waits for both the clips and the recommendations. If either fails, the error is only
     * logged and loadRows is not called, so no rows are published.
     */
    fun loadVodDetails(vodId: Int) {
        val combiner = BiFunction<List<ClipUi>, List<GenericMediaItemUi>, Pair<List<ClipUi>, List<GenericMediaItemUi>>> { clips, recos ->
            Pair(clips, recos)
        }

        disposables += Single.zip(
            getClips.repo.getClips(vodId).map(ClipUiMapper()),
            getRecommendations.repo.getRecommendationsByIdAndType(vodId, IxdaDorItem.Type.VOD).map { GenericMediaItemUi.from(it, null) },
            combiner
        ).subscribe({ (clips, recommendations) -> loadRows(clips, recommendations, null) }, { Timber.e(it) })
    }

    /**
     * favouriteDisposables is disposed rather than cleared, so anything added to it afterwards is
     * disposed at once.
     */
    override fun onCleared() {
        disposables.clear()
        favouriteDisposables.dispose()
    }

    /**
     * Chooses the action from the current isFavourite value. Both branches first clear any earlier
     * favourite request, so only the latest click's request stays subscribed. Failures are posted
     * to errorLiveData as the matching FavouriteException object.
     */
    fun onFavouriteClick() {
        if (isFavourite.get()) {
            favouriteDisposables.clear()
            favouriteDisposables += removeFromFavouritesUseCase(item!!.id)
                .observeOn(mainThread())
                .subscribe({ successLiveDataEvent.postValue(FavouriteState.REMOVED_FAV) },
                    { errorLiveData.postValue(FavouriteException.DeleteFavouriteException) })
        } else {
            favouriteDisposables.clear()
            favouriteDisposables += Single.just(item as PlaybackableItem)
                .flatMapCompletable(DetailsViewModelAddFavourite(this))
                .observeOn(mainThread())
                .subscribe(FavouriteAddedAction(this),
                    { errorLiveData.postValue(FavouriteException.SetFavouriteException) })
        }
    }

    /**
     * The badge-only header and the item are pushed before the type-specific loads begin, so rows
     * and refreshActionButton already see the current item.
     */
    fun onItemsReady() {
        val item = item as? MediaDescriptionItem ?: return Timber.e("item as? MediaDescriptionItem == null")

        val badge = BadgeUtils().createBadgeForProduct(item)
        _availabilityHeaderConfig.onNext(AvailabilityHeaderConfig(null, badge))
        _itemSubject.onNext(item)

        when {
            item is Vod -> loadVodDetails(item.id)
            item is Serial -> {
                title.set(item.originalTitle)
                getSeasonsAndLoadSerialDetails(item.id)
            }
            item is Programme -> loadVodDetails(item.id)
            item is Episode -> {
                // The episode number is put into the resource text by a literal replacement of
                // "%d", not by string formatting.
                val episodeTitle = ResProvider.getString(R.string.episode_number).replace("%d", item.episodeNumber.toString())
                title.set(episodeTitle)
                selectedSeasonId.onNext(item.seasonId)
                loadSerialDetails(item.serialId, item.id)
            }
            // A clip loads the details of its related item: a VOD by relatedItemId, and SEASON,
            // SERIAL or EPISODE by relatedSerialId. Other related types load nothing.
            item is Clip -> {
                val clip = item as Clip
                when (clip.relatedItemType) {
                    IxdaDorItem.Type.VOD -> loadVodDetails(clip.relatedItemId)
                    in supportedForLoadingSeasons -> getSeasonsAndLoadSerialDetails(clip.relatedSerialId)
                    else -> Unit
                }
            }
            else -> Timber.w("not supported item type: ${this.item?.type}")
        }
        // This runs after the type branches, so title ends up holding item.title even when a
        // branch set it earlier.
        title.set(item.title)
        leadDescription.set(item.lead)
        image.set(item.bigBgImageUri)

        // Sign-in status and bookmark state are tracked only for SERIAL and VOD items; for other
        // types showFavourite stays false.
        if (item.type in supportedTypesForFavourites) {
            disposables += trackSignInStatus()
                .observeOn(mainThread())
                .subscribe({ showFavourite.set(it) }, errorLiveData::postValue)
            disposables += isInFavouritesUseCase.repo.trackIsInBookmarks(item.id, Bookmark.Type.FAVOURITE)
                .observeOn(mainThread())
                .subscribe(isFavourite::set, { errorLiveData.postValue(it) })
        }

        val pTitle = parentTitle.get()
        val pLinks = RelatedLinkMapper.map(this.item?.links)
        val cId = item.id
        val cTitle = item.title
        // Uses the device clock, while the schedule and badge checks below use ServerTime.
        val premiereDate = ZonedDateTime.now()
        val schedule = item.displaySchedules.firstOrNull()?.till
        val availability = schedule?.let {
            // Whole days until the first schedule's till, truncated. For example, 5 days ahead
            // gives the plural days text with 5, and 26 hours ahead gives 1, the singular days
            // text. Less than a day falls through to hours, and less than an hour to minutes; for
            // instance, 45 minutes ahead gives the minutes text with 45. Any other day count gives
            // an empty string.
            val diffInDays = premiereDate.until(it, ChronoUnit.DAYS)
            when {
                diffInDays in 2..30 -> ResProvider.getString(R.string.number_of_days_other, diffInDays)
                diffInDays == 1L -> ResProvider.getString(R.string.number_of_days_one, diffInDays)
                diffInDays == 0L -> {
                    val diffInHours = premiereDate.until(it, ChronoUnit.HOURS) % 24
                    when {
                        1L == diffInHours -> ResProvider.getString(R.string.number_of_hours_one, diffInHours)
                        0L == diffInHours -> ResProvider.getString(R.string.minutes_decimal, premiereDate.until(it, ChronoUnit.MINUTES) % 60)
                        else -> ResProvider.getString(R.string.number_of_hours_other, diffInHours)
                    }
                }
                else -> ""
            }
        } ?: ""

        // Only a Programme gets a description: its start time, formatted with the Lithuanian or
        // default short month-day pattern, plus its since–till period. Every other type gets an
        // empty string.
        val cDescription =
            (item as? Programme)?.let {
                UiDataFormatter.createMetaData(
                    ResProvider.get(),
                    UiRawData.EpgProgrammeStartTime(
                        item.since,
                        if (DateUtils.isLithuanian()) DateUtils.LOCAL_SHORT_MMM_dd_LT else DateUtils.LOCAL_SHORT_MMM_dd
                    ),
                    UiRawData.Period(item.since, item.till)
                )
            }.orEmpty()
        val cShareUrl = item.shareUrl
        val cYear = item.year
        val cRating = item.rating
        val cLead = item.lead
        val cDetailDescription = item.description
        // Only Vod, Serial, Episode and Clip carry scores; any other type gets denominator 0, so
        // cHasScore is false.
        val denominator = when (item) {
            is Vod -> item.scoreDenominator
            is Serial -> item.scoreDenominator
            is Episode -> item.scoreDenominator
            is Clip -> item.scoreDenominator
            else -> 0L
        }
        val cHasScore = denominator > 0
        val cScoreCounter = when (item) {
            is Vod -> item.scoreCounter
            is Serial -> item.scoreCounter
            is Episode -> item.scoreCounter
            is Clip -> item.scoreCounter
            else -> null
        }
        val cScoreDenominator = when (item) {
            is Vod -> item.scoreDenominator
            is Serial -> item.scoreDenominator
            is Episode -> item.scoreDenominator
            is Clip -> item.scoreDenominator
            else -> 0L
        }
        val cDictionaries = DictionariesUi(
            item.countries,
            item.audioLanguages,
            item.subtitleLanguages,
            item.actors,
            item.genres.map(Genre::name),
            item.directors,
            item.screenWriters
        )
        // Only for episode
        val nextEpisodeInSerialAutoplay = (item as? Episode)?.showSeasonNumber ?: false
        val nextEpisodeInSerialAutoplayTimer = (item as? Episode)?.showEpisodeNumber ?: false
        val seasonNumber = (item as? Episode)?.seasonNumber
        val type = item.type
        val isEventProgramme = item.isEventProgramme

        // Uses the parent's links when parentItem is a MediaDescriptionItem with links, otherwise
        // the item's own mapped links.
        val sectionParentLinks = parentItem?.let { item -> (item as? MediaDescriptionItem)?.links?.let(RelatedLinkMapper::map) } ?: pLinks
        // Schedule that is active now; a missing bound counts as open-ended
        val currentSchedule = if (item.displaySchedules.isNotEmpty()) {
            val now = ServerTime.asZonedDateTime()
            // For example, a schedule with no since and a till of tomorrow counts as current now.
            item.displaySchedules.firstOrNull {
                (it.since ?: ZonedDateTimeMIN).isBefore(now) && (it.till ?: ZonedDateTimeMAX).isAfter(now)
            }
        } else null
        val isSoon = BadgeUtils().isSoon(item, currentSchedule, ServerTime.asZonedDateTime())
        val newData = DetailMetaData(
            cId, cTitle, pTitle, availability, cDescription, cShareUrl, cYear, cRating, cLead, cDetailDescription, cHasScore,
            cScoreCounter, cScoreDenominator, cDictionaries, nextEpisodeInSerialAutoplay, nextEpisodeInSerialAutoplayTimer,
            seasonNumber, type, isEventProgramme, sectionParentLinks, isSoon
        )
        _detailMetaData.postValue(newData)
        // The header config was set earlier in this method, so the value is present here; the
        // badge is kept and only the metadata changes.
        _availabilityHeaderConfig.value?.let { currentHeaderConfig ->
            val newHeaderConfig = AvailabilityHeaderConfig(newData, currentHeaderConfig.badge)
            _availabilityHeaderConfig.onNext(newHeaderConfig)
        }
    }

    /**
     * Nothing is posted unless both url and title are present. Title "A" with url "u" posts the
     * message "A: u" paired with "A".
     */
    fun onShareClick(url: String?, title: String?) {
        if (url != null && title != null) {
            val shareMessage = "$title: $url"
            shareClickEvent.postValue(Pair(shareMessage, title))
        }
    }

    /**
     * Returns without posting until itemLiveData holds a value. The button is hidden for a Soon
     * badge, for a BANNER item, or for a SERIAL whose last loaded season row had no episodes.
     */
    fun refreshActionButton() {
        val currentItem = itemLiveData.value ?: return
        val headerConfig = availabilityHeaderConfig.value
        val hasBadgeSoon = headerConfig?.badge is ProductBadgeUiModel.Soon
        val isBanner = currentItem.type == IxdaDorItem.Type.BANNER
        val isSerialWithNoAvailableSeasons = currentItem.type == IxdaDorItem.Type.SERIAL && isSeasonEmpty

        actionButtonVisible.postValue(!(hasBadgeSoon || isBanner || isSerialWithNoAvailableSeasons))
    }


    /**
     * Posted through successLiveDataEvent after a favourite remove succeeds; ADDED_FAV is not
     * posted in this class.
     */
    enum class FavouriteState {
        REMOVED_FAV,
        ADDED_FAV
    }

    /**
     * Singleton error objects posted to errorLiveData, so the view can tell a failed add from a
     * failed remove.
     */
    sealed class FavouriteException : Throwable() {
        object SetFavouriteException : FavouriteException()
        object DeleteFavouriteException : FavouriteException()
    }

    companion object {
        /**
         * supportedTypesForFavourites gates favourite tracking in onItemsReady;
         * supportedForLoadingSeasons picks which related clip types load serial seasons.
         */
        internal val supportedTypesForFavourites = setOf(IxdaDorItem.Type.SERIAL, IxdaDorItem.Type.VOD)
        internal val supportedForLoadingSeasons = setOf(IxdaDorItem.Type.SEASON, IxdaDorItem.Type.SERIAL, IxdaDorItem.Type.EPISODE)
    }
}
