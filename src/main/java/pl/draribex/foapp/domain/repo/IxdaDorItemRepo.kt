/*
 * Read-only contract for fetching catalog items, where every call returns a Single, so each result
 * arrives once or fails. Items are loaded by id alone or by id with a type, as lists of clips,
 * seasons, episodes or programmes, as recommendations, or as paged lists shaped by PagingOptions
 * and a SortOrder.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.threeten.bp.ZonedDateTime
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

interface IxdaDorItemRepo {

    fun getItemById(id:Int): Single<Item>

    fun getProduct(id: Int, type: IxdaDorItem.Type): Single<IxdaDorItem>

    fun getClips(id: Int): Single<List<Clip>>

    /**
     * The caller passes in a BehaviorSubject of Section together with paging and sort; the subject
     * is an argument and is not part of the returned result.
     */
    fun getSectionItems(
        sectionId: Int,
        paging: PagingOptions,
        sort: SortOrder,
        sectionSubject: BehaviorSubject<Section>
    ): Single<PagedListResult<IxdaDorItem>>

    /**
     * Takes only the prefix string, with no paging options or sort order.
     */
    fun getItemsByStartsWith(startsWith: String):Single<PagedListResult<IxdaDorItem>>

    /**
     * Programmes for the given live ids within the window from begin to end.
     */
    fun getProgrammesForOttLives(
        ottLives: List<Int>,
        begin: ZonedDateTime,
        end: ZonedDateTime
    ): Single<List<Programme>>

    fun getVodsByCategory(
        categoryId: Int,
        paging: PagingOptions,
        sort: SortOrder
    ): Single<PagedListResult<IxdaDorItem>>

    fun getProgrammesByCategory(
        categoryId: Int,
        paging: PagingOptions,
        sort: SortOrder
    ): Single<PagedListResult<IxdaDorItem>>


    fun getRecommendationsByIdAndType(
        id: Int,
        flavour: IxdaDorItem.Type
    ): Single<List<IxdaDorItem>>

    fun getSerialSeasonsById(id: Int): Single<List<Season>>

    fun getSeasonEpisodesById(id: Int, seasonId: Int): Single<List<Episode>>
}
