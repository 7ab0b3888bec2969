/*
 * Takes the repositories from the Koin graph that the manifest's App starts, instead of building
 * them by hand, and calls them against the server Backend starts once for the class. The favourite
 * test logs in through IxdaDorRepo before using BookmarkRepo and IxdaDorItemRepo, and those later
 * calls run in that signed-in state. Koin is stopped after each test because the next test's App
 * starts it again.
 */
package pl.draribex.foapp.data.source.ixdador

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.BookmarkRepo
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo
import pl.draribex.foapp.domain.repo.IxdaDorRepo
import pl.draribex.foapp.domain.repo.SearchRepo
import server.Backend

/**
 * The account, bookmark and search calls through the repos of the app's own Koin modules (started by the
 * manifest's App), against the API stand-in in stubs/server.
 */
@RunWith(RobolectricTestRunner::class)
class KoinReposBackendTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.startForApp()
        }
    }

    /**
     * Resolves T from the Koin started by the current test's App. reified lets the type argument
     * name the definition.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun loginThenSubscriberDetailIsTheAccounts() {
        val repo = get<IxdaDorRepo>()
        // The id returned by login (501) must match the id that updateSubscriberDetail fetches
        // next, which shows the detail call runs as the logged-in account.
        assertEquals(501, repo.loginUsingStandardMethod("viewer@example.com", "harbour123").blockingGet().id)
        val detail = repo.updateSubscriberDetail().blockingGet()
        assertEquals(501, detail.id)
        assertEquals("viewer@example.com", detail.email)
    }

    @Test
    fun aWrongPasswordFailsWithInvalidLoginOrPassword() {
        val error = get<IxdaDorRepo>().loginUsingStandardMethod("viewer@example.com", "wrong").test().await().errors().single()
        assertEquals(NetworkException.ErrorType.SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD, (error as NetworkException).errorType)
    }

    @Test
    fun aFavouriteAddedIsReadBackFromTheServer() {
        get<IxdaDorRepo>().loginUsingStandardMethod("viewer@example.com", "harbour123").blockingGet()
        val bookmarks = get<BookmarkRepo>()
        val item = get<IxdaDorItemRepo>().getProduct(1002, IxdaDorItem.Type.VOD).blockingGet()
        bookmarks.postBookmark(item, Bookmark.Type.FAVOURITE).blockingAwait()
        // andThen starts updateBookmarks(true) only after invalidateBookmarks completes. The
        // favourite read back below is therefore the list fetched again after the post.
        bookmarks.invalidateBookmarks().andThen(bookmarks.updateBookmarks(true)).blockingAwait()
        assertEquals(listOf(1002), bookmarks.trackBookmarksByType(Bookmark.Type.FAVOURITE).blockingFirst().map { it.item.id })
    }

    @Test
    fun searchReturnsOnlyTheMatchingItems() {
        // Comparing as sets ignores the order the server returns. The capitalised titles matched
        // by the lowercase query show the match ignores case.
        val titles = get<SearchRepo>().getAllSearchItem("harbour", false).blockingGet().map { it.title }
        assertEquals(setOf("The Long Harbour", "Harbour Street", "Harbour Street: trailer", "The Long Harbour: behind the scenes"), titles.toSet())
    }
}
