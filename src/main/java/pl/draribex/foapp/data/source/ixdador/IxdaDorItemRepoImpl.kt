/*
 * Fetches clips, products, programmes, seasons, sections and recommendations from the remote
 * service and turns the returned pojos into domain models. Most methods return a Single that
 * subscribes on the io scheduler, passes failures through mapNetworkExceptions and converts with a
 * converter object, though the order of those last two steps differs between methods. Product
 * lookups choose a remote endpoint by item type, except the DVB types, which are read from
 * DvbRepo. Programme schedules for OTT lives go through a small in-memory cache keyed by channel
 * ids and time window. Section loading also pushes the whole section into a subject the caller
 * passes in.
 */
package pl.draribex.foapp.data.source.ixdador

import android.os.SystemClock
import android.util.LruCache

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.lang.ref.SoftReference

import kotlin.time.Duration.Companion.milliseconds

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.ClipConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.EpisodeConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.ItemConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.PagedListResultConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.ProgrammeConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.SeasonConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.SectionConverter
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.ProductSeasonPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.ProductSeasonSerialPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import pl.draribex.foapp.domain.model.Item
import pl.draribex.foapp.domain.model.SortOrder
import pl.draribex.foapp.domain.model.pagging.PagedListResult
import pl.draribex.foapp.domain.model.pagging.PagingOptions
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.repo.DvbRepo
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

import timber.log.Timber

/**
 * Formats to date, a literal T, hours and minutes, then the zone offset in Z form such as +0100,
 * with no seconds; used for the since and till arguments of the live programmes request.
 */
val OFFSET_DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmZ")!!

class IxdaDorItemRepoImpl(
    private val ixdaDorRemoteService: IxdaDorRemoteService,
    private val dvbRepo: DvbRepo
) : IxdaDorItemRepo {

    /**
     * Holds at most 10 keys, evicting the least recently used. Values are soft references, so the
     * garbage collector may clear them under memory pressure, and a cleared reference is read as a
     * cache miss.
     */
    private val programmesCache =
        LruCache<ProgrammesCacheKey, SoftReference<ProgrammesCacheValue>>(10)

    /**
     * Asks for up to 100 items of CLIP type. Conversion runs before mapNetworkExceptions here, so
     * an exception thrown by the converter also passes through that mapper.
     */
    override fun getClips(categoryId: Int): Single<List<Clip>> =
        ixdaDorRemoteService.getClips(categoryId, IxdaDorItemTypePojo.CLIP.name, 100)
            .subscribeOn(Schedulers.io())
            .map { ClipConverter.pojoListToDomainList(it) }
            .mapNetworkExceptions()

    override fun getItemById(itemId: Int): Single<Item> =
        ixdaDorRemoteService.getItem(itemId)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map { ItemConverter.pojoToDomain(it) }

    override fun getItemsByStartsWith(
        startsWith: String
    ): Single<PagedListResult<IxdaDorItem>> {
        return ixdaDorRemoteService.getVods(startsWith)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map {
                PagedListResultConverter.pojoToDomain(it)
            }
    }

    /**
     * NOT_KNOWN and every type without a branch throw when getProduct itself is called, not as an
     * error signal of the returned Single, so callers must expect a synchronous exception.
     */
    override fun getProduct(itemId: Int, type: IxdaDorItem.Type): Single<IxdaDorItem> =
        when (type) {
            IxdaDorItem.Type.CLIP, IxdaDorItem.Type.VOD -> ixdaDorRemoteService.getVod(itemId)
            IxdaDorItem.Type.OTT_LIVE -> ixdaDorRemoteService.getLive(itemId)
            IxdaDorItem.Type.EPISODE -> ixdaDorRemoteService.getEpisode(itemId)
            IxdaDorItem.Type.SERIAL -> ixdaDorRemoteService.getSerial(itemId)
            IxdaDorItem.Type.OTT_PROGRAMME -> ixdaDorRemoteService.getProgramme(itemId)
            IxdaDorItem.Type.DVB_LIVE, IxdaDorItem.Type.DVB_PROGRAMME -> {
                // Requests a one-element id list and keeps the first result; an empty result makes
                // first() throw NoSuchElementException, which the Single delivers as an error.
                dvbRepo.getDvbChannelsData(listOf(itemId.toLong()))
                    .map { it.first() }
            }

            IxdaDorItem.Type.NOT_KNOWN -> throw IllegalStateException(
                "not known type for id=$itemId; have you correctly implement domain or view layer? "
            )

            else -> throw NotImplementedError(
                "getProductFromOrigin(): not supported type: $type for product id: $itemId; please implement it!"
            )
        }.subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            // DVB channels arrive as domain items already; the rest are converted from pojos.
            .map { if (it is IxdaDorItem) it else IxdaDorItemConverter.pojoToDomain(it as IxdaDorItemPojo) }

    override fun getProgrammesByCategory(
        channelId: Int,
        paging: PagingOptions,
        sort: SortOrder
    ): Single<PagedListResult<IxdaDorItem>> {
        // Splits the sort order into the field and direction values the service takes as separate
        // arguments.
        val (sortField, sortDirection) = sort.destructure()
        return ixdaDorRemoteService.getProgrammesByCategory(
            listOf(channelId),
            paging.offset,
            paging.limit,
            sortField,
            sortDirection
        ).subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map {
                PagedListResultConverter.pojoToDomain(it)
            }
    }

    /**
     * Results for a given key are served from programmesCache for up to an hour after they were
     * fetched.
     */
    override fun getProgrammesForOttLives(
        liveIds: List<Int>,
        sinceTime: ZonedDateTime,
        tillTime: ZonedDateTime
    ): Single<List<Programme>> {

        // An empty id list returns at once with no request and leaves the cache untouched.
        if (liveIds.isEmpty()) {
            return Single.just(emptyList())
        }

        // Key equality is element-wise and ordered, so ids [1, 2] and [2, 1] are different
        // entries; ZonedDateTime equality includes the zone, so the same instant given in two
        // zones also misses.
        val cacheKey = ProgrammesCacheKey(liveIds, sinceTime, tillTime)
        val cacheValueSoftReference = programmesCache[cacheKey]
        // Ages use elapsedRealtime in whole seconds, which is unaffected by wall-clock changes.
        // Example: stored at 1000 s and read at 4601 s gives 3601 > 3600, so the entry is removed
        // and treated as a miss; read at 4600 s it is still served.
        val cacheValue = cacheValueSoftReference?.get()?.let { value ->
            val elapsed =
                SystemClock.elapsedRealtime().milliseconds.inWholeSeconds - value.timestamp
            // cached programmes expire after an hour
            if (elapsed > 3600) {
                programmesCache.remove(cacheKey)
                return@let null
            }
            value
        }

        // programmeList is non-nullable, so this check in effect tests only whether a live,
        // unexpired cache value was found.
        if (cacheValue?.programmeList != null) {
            Timber.d("getProgrammesForOttLives - from memory cache")
            return Single.just(cacheValue.programmeList)
        }

        return ixdaDorRemoteService.getLiveProgrammesList(
            liveIds,
            OFFSET_DATE_TIME.format(sinceTime),
            OFFSET_DATE_TIME.format(tillTime)
        ).subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map {
                ProgrammeConverter.pojoListToDomainList(it)
            }
            .doAfterSuccess {
                val value =
                    ProgrammesCacheValue(it, SystemClock.elapsedRealtime().milliseconds.inWholeSeconds)
                programmesCache.put(
                    cacheKey,
                    SoftReference(value)
                )
            }
    }

    /**
     * Programme, episode, clip, OTT live and banner types get an empty list without a network
     * call; only VOD and SERIAL reach an endpoint. NOT_KNOWN and other types throw synchronously,
     * as in getProduct.
     */
    override fun getRecommendationsByIdAndType(
        itemId: Int,
        type: IxdaDorItem.Type
    ): Single<List<IxdaDorItem>> {
        return when (type) {
            IxdaDorItem.Type.OTT_PROGRAMME, IxdaDorItem.Type.EPISODE, IxdaDorItem.Type.CLIP, IxdaDorItem.Type.OTT_LIVE, IxdaDorItem.Type.BANNER -> Single.just(
                emptyList()
            )

            IxdaDorItem.Type.VOD -> ixdaDorRemoteService.getVodRecommendations(itemId)

            IxdaDorItem.Type.SERIAL -> ixdaDorRemoteService.getVodSerialRecommendations(itemId)

            IxdaDorItem.Type.NOT_KNOWN -> throw IllegalStateException(
                "not known type for id=$itemId; have you correctly implement domain or view layer? "
            )

            else -> throw NotImplementedError(
                "getRecommendationsByIdAndType(): not supported type: $type for product id: $itemId; please implement it!"
            )
        }.subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map { pojoList ->
                return@map pojoList.map { IxdaDorItemConverter.pojoToDomain(it) }
            }
    }

    /**
     * Existing season and serial ids on a pojo are kept even if they differ from the arguments;
     * only null fields are filled. The pojos are changed in place before EpisodeConverter sees
     * them.
     */
    override fun getSeasonEpisodesById(serialId: Int, seasonId: Int): Single<List<Episode>> =
        ixdaDorRemoteService.getSeasonEpisodes(serialId, seasonId)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map {
                it.map { episodePojo: IxdaDorItemPojo ->
                    // fill in a missing season and serial for each episode
                    episodePojo.season ?: let {
                        episodePojo.season = ProductSeasonPojo()
                        episodePojo.season!!.id = seasonId
                    }
                    // Runs after the season step, so the season is never null here; an episode
                    // that arrived with a season but without a serial gets the serial attached to
                    // that existing season.
                    episodePojo.season?.serial ?: let {
                        episodePojo.season!!.serial = ProductSeasonSerialPojo()
                        episodePojo.season!!.serial!!.id = serialId
                    }
                    episodePojo
                }
            }
            .map {
                EpisodeConverter.pojoListToDomainList(it)
            }

    /**
     * Each successful load emits the full Section to notifier before the paged result reaches the
     * subscriber; the emission happens on the io thread that delivered the response.
     */
    override fun getSectionItems(
        itemId: Int,
        paging: PagingOptions,
        sort: SortOrder,
        notifier: BehaviorSubject<Section>
    ): Single<PagedListResult<IxdaDorItem>> {
        val (sortField, sortDirection) = sort.destructure()
        return ixdaDorRemoteService.getSection(itemId, paging.offset, paging.limit, sortField, sortDirection)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map {
                SectionConverter.pojoToDomain(it)
            }.map { section ->
                notifier.onNext(section)
                // Only the section's meta and items go into the paged result; everything else in
                // the section reaches callers only through notifier.
                return@map PagedListResult(section.meta, section.items)
            }
    }

    override fun getSerialSeasonsById(serialId: Int): Single<List<Season>> =
        ixdaDorRemoteService.getSerialSeasons(serialId)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map { SeasonConverter.pojoListToDomainList(it) }

    override fun getVodsByCategory(
        categoryId: Int,
        paging: PagingOptions,
        sort: SortOrder
    ): Single<PagedListResult<IxdaDorItem>> {
        val (sortField, sortDirection) = sort.destructure()
        return ixdaDorRemoteService.getVodsByCategory(
            listOf(categoryId),
            paging.offset,
            paging.limit,
            sortField,
            sortDirection
        ).subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map {
                PagedListResultConverter.pojoToDomain(it)
            }
    }

    /**
     * Data class equality and hashCode make this usable as an LruCache key; see the equality notes
     * above.
     */
    data class ProgrammesCacheKey(
        val liveIds: List<Int>,
        val sinceDateTime: ZonedDateTime,
        val tillDateTime: ZonedDateTime
    )

    /**
     * timestamp is in seconds of elapsedRealtime, the same unit the expiry check subtracts from.
     */
    class ProgrammesCacheValue(
        val programmeList: List<Programme>,
        val timestamp: Long
    )
}
