/*
 * Keeps a local table of watched, favourite and rating bookmarks in step with a remote service,
 * and serves reads from that table. updateBookmarks fetches all three types from the server,
 * sending a per-type hash read from cookies and a kids flag taken from the profile and forced kid
 * mode, then replaces the whole table with the merged result. postBookmark and deleteBookmark call
 * the server first and change the local table only after that call completes. Reads query or track
 * the DAO on the io scheduler and map entities to domain models. invalidateBookmarks clears the
 * table together with the cookie hashes.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.net.CookieStore

import org.threeten.bp.ZonedDateTime

import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.toDomain
import pl.draribex.foapp.data.source.ixdador.converter.toEntity
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.data.source.ixdador.db.dao.BookmarkItemDao
import pl.draribex.foapp.data.source.ixdador.db.model.BookmarkEntity
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark.BookmarkRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark.BookmarkTypePojo
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.BookmarkRepo
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.StyleRepo

import timber.log.Timber

class BookmarkRepoImpl(
    private val ixdaDorDatabase: IxdaDorDatabase,
    private val ixdaDorRemoteService: IxdaDorRemoteService,
    private val cookieStore: CookieStore,
    private val profileRepo: ProfileRepo,
    private val styleRepo: StyleRepo,
) : BookmarkRepo {

    /**
     * Takes only the first value of the current profile and of forced kid mode, so later changes
     * do not affect a call already running. The kids flag is their OR: a non-kid profile with
     * forced kid mode on still fetches kid bookmarks. A type other than the three listed gets a
     * null hash.
     */
    fun getBookmarksFromServer(type: Bookmark.Type): Single<List<BookmarkEntity>> {
        return profileRepo
            .trackCurrentProfile()
            .firstOrError()
            .map { it.isKid }
            .zipWith(styleRepo.trackForceKidMode().firstOrError(), { isKidsEnabled1, isKidsEnabled2 -> isKidsEnabled1 || isKidsEnabled2 })
            .flatMap { isKids ->
                val hash = when (type) {
                    Bookmark.Type.WATCHED -> cookieStore.getCookieValue("cache_bookmark_watched")
                    Bookmark.Type.FAVOURITE -> cookieStore.getCookieValue("cache_bookmark_favourite")
                    Bookmark.Type.RATING -> cookieStore.getCookieValue("cache_bookmark_rating")
                    else -> null
                }

                Timber.d("updateBookmarks() $type hash=$hash kids=$isKids")
                // The kids argument is either true or null, so false is never passed.
                ixdaDorRemoteService.getBookmarksByType(type = type.toServiceType().name, hash = hash, kids = if (isKids) true else null)
            }
            .mapNetworkExceptions()
            .map { it.toEntity() }
            .doOnSuccess {
                Timber.d("getBookmarksFromServer() $type size=${it.size}")
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * If any of the three zipped requests fails, the whole Completable fails and the table is left
     * as it was. For example, 3 watched, 2 favourite and 0 rating entries give a list of 5 that
     * replaces every row.
     */
    override fun updateBookmarks(allClear: Boolean): Completable {
        Timber.d("updateBookmarks()")
        return Completable
            .fromCallable {
                // This runs inside fromCallable, so it happens at subscription and before the
                // requests read the hash cookies inside their flatMap. A refresh with allClear
                // therefore sends null hashes.
                if (allClear) {
                    removeCacheHashes()
                }
            }
            .andThen(
                Single
                    .zip(
                        getBookmarksFromServer(Bookmark.Type.WATCHED),
                        getBookmarksFromServer(Bookmark.Type.FAVOURITE),
                        getBookmarksFromServer(Bookmark.Type.RATING),
                    ) { t1: List<BookmarkEntity>, t2: List<BookmarkEntity>, t3: List<BookmarkEntity> ->
                        t1 + t2 + t3
                    }
                    .flatMapCompletable { list ->
                        Timber.d("updateBookmarks() size=${list.size}")
                        // The merged list of all three types replaces the table in one call; the
                        // order is watched, then favourite, then rating.
                        Completable.fromCallable {
                            ixdaDorDatabase.bookmarkDao().replaceAllSync(list)
                        }
                    }
            )
            .subscribeOn(Schedulers.io())
    }

    /**
     * Walks every URI in the store and removes only the three hash cookies stored under it. All
     * other cookies are kept.
     */
    fun removeCacheHashes() {
        val hashCookies = listOf("cache_bookmark_watched", "cache_bookmark_favourite", "cache_bookmark_rating")
        val uriItr = cookieStore.urIs.iterator()
        for (uri in uriItr) {
            cookieStore.get(uri)
                .filter { it.name in hashCookies }
                .forEach {
                    cookieStore.remove(uri, it)
                }
        }
    }

    /**
     * The hash cookies are removed only after the table delete completes. If the delete fails, the
     * hashes stay.
     */
    override fun invalidateBookmarks(): Completable {
        Timber.d("invalidateBookmarks()")
        return ixdaDorDatabase.bookmarkDao()
            .deleteAll()
            .doOnComplete {
                removeCacheHashes()
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Entities are mapped to domain models, and consecutive equal lists are dropped, so observers
     * see only real changes.
     */
    override fun trackBookmarksByType(type: Bookmark.Type): Observable<List<Bookmark>> {
        Timber.d("trackBookmarksByType $type")
        return ixdaDorDatabase.bookmarkDao()
            .trackBookmarks(type.toEntity())
            .subscribeOn(Schedulers.io())
            .map {
                it.toDomain()
            }
            .distinctUntilChanged()
    }

    /**
     * Reads play time from the WATCHED entry only. Any error from the DAO becomes 0.
     */
    override fun getPlayTimeById(id: Int): Single<Int> {
        return ixdaDorDatabase.bookmarkDao()
            .getPlayTime(id, BookmarkEntity.Type.WATCHED)
            .subscribeOn(Schedulers.io())
            .onErrorReturn { 0 }
    }

    /**
     * When the current profile is the not-logged-in one, the filter leaves an empty Maybe, and
     * flatMapCompletable then completes without calling the server. The local delete in andThen
     * still runs in that case. A failed remote call skips the local delete.
     */
    override fun deleteBookmark(id: Int, type: Bookmark.Type): Completable {
        Timber.d("deleteBookmark $id ${type.name}")
        return profileRepo
            .trackCurrentProfile()
            .firstOrError()
            .filter { it != Profile.NOT_LOGGED_IN_PROFILE }
            .flatMapCompletable {
                when (type) {
                    // The id is sent as a one-element list, and a null token is sent as an empty
                    // string.
                    Bookmark.Type.WATCHED, Bookmark.Type.FAVOURITE, Bookmark.Type.RATING ->
                        ixdaDorRemoteService.deleteBookmark(listOf(id), type.toServiceType().name, it.id, it.token.orEmpty())
                    else -> error("")
                }
            }
            .mapNetworkExceptions()
            .andThen(ixdaDorDatabase.bookmarkDao().delete(id, type.toEntity()))
            .subscribeOn(Schedulers.io())
    }

    /**
     * Uses the same ordering as deleteBookmark. The server call is skipped for the not-logged-in
     * profile, the local insert follows either way, and a remote failure prevents the insert.
     * watchedAt takes the caller's time, while modifiedAt comes from ServerTime.
     */
    override fun postBookmark(
        item: IxdaDorItem,
        bookmarkType: Bookmark.Type,
        playTime: Int?,
        time: ZonedDateTime?,
    ): Completable {
        Timber.d("postBookmark id=${item.id} type=${item.type} playTime=$playTime || $bookmarkType")
        // Runs as soon as postBookmark is called, not at subscription, so it happens even if the
        // returned Completable is never subscribed.
        BookmarkItemDao.setItem(item)
        return profileRepo
            .trackCurrentProfile()
            .firstOrError()
            .filter { it != Profile.NOT_LOGGED_IN_PROFILE }
            .flatMapCompletable {
                val profile = BookmarkRequestBody.ProfileDto(it.id, it.token, it.name)
                when (bookmarkType) {
                    // Only WATCHED and RATING pass playTime in the request body. FAVOURITE uses
                    // the constructor without it.
                    Bookmark.Type.WATCHED, Bookmark.Type.RATING -> ixdaDorRemoteService.postBookmark(
                        BookmarkRequestBody(item.id, profile, playTime), bookmarkType.toServiceType().name)
                    Bookmark.Type.FAVOURITE -> ixdaDorRemoteService.postBookmark(
                        BookmarkRequestBody(item.id, profile), bookmarkType.toServiceType().name)
                    else -> error("")
                }
            }
            .mapNetworkExceptions()
            .andThen(
                ixdaDorDatabase
                    .bookmarkDao()
                    .insert(
                        BookmarkEntity(
                            productId = item.id,
                            bookmarkType = bookmarkType.toEntity(),
                            productType = item.type,
                            playTime = playTime,
                            watchedAt = time,
                            modifiedAt = ServerTime.asZonedDateTime()
                        )
                    )
            )
            .subscribeOn(Schedulers.io())
    }

    /**
     * The result is whatever the DAO Single emits, mapped to the domain model. Errors are passed
     * through unchanged.
     */
    override fun getBookmarkByIdAndType(id: Int, type: Bookmark.Type): Single<Bookmark> {
        Timber.d("getBookmarkByIdAndType $id $type")
        return ixdaDorDatabase.bookmarkDao().getBookmark(id, type.toEntity())
            .subscribeOn(Schedulers.io())
            .map {
                it.toDomain()
            }
    }

    /**
     * Any error from the DAO stream becomes a single false, and repeated equal values are dropped.
     */
    override fun trackIsInBookmarks(id: Int, type: Bookmark.Type): Observable<Boolean> {
        Timber.d("isInBookmarks $id ${type.name}")
        return ixdaDorDatabase.bookmarkDao()
            .trackHasBookmark(id, type.toEntity())
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .onErrorReturn { false }
    }
}

/**
 * Looks at every cookie in the store, whatever its URI, and returns the value of the first one
 * with this name, or null if none matches.
 */
private fun CookieStore.getCookieValue(name: String): String? =
    cookies.firstOrNull { it.name == name }?.value

/**
 * Maps the four listed domain types to their service counterparts. Any other type throws.
 */
private fun Bookmark.Type.toServiceType(): BookmarkTypePojo = when (this) {
    Bookmark.Type.FAVOURITE -> BookmarkTypePojo.FAVOURITE
    Bookmark.Type.WATCHED -> BookmarkTypePojo.WATCHED
    Bookmark.Type.PLAYLIST -> BookmarkTypePojo.PLAYLIST
    Bookmark.Type.RATING -> BookmarkTypePojo.RATING
    else -> throw Exception()
}
