/*
 * Builds IxdaDorDatabase in memory with Room and calls its DAOs directly. Subscriber details and
 * profiles are replaced wholesale, and profiles are deleted along with their subscriber. Bookmarks
 * are stored per item id and type, read back, deleted one id-and-type pair at a time, and replaced
 * as a whole list. Each test gets its own empty database, which is closed after the test.
 */
package pl.draribex.foapp.data.source.ixdador.db

import android.app.Application
import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.db.model.BookmarkEntity
import pl.draribex.foapp.data.source.ixdador.db.model.ProfileEntity
import pl.draribex.foapp.data.source.ixdador.db.model.SubscriberDetailsEntity
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

/**
 * The generated DAOs on a real (in-memory) SQLite database with the schema of IxdaDorDatabase_Impl.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IxdaDorDatabaseTest {
    /**
     * Room rejects queries on the main thread, and allowMainThreadQueries lifts that check. This
     * lets the synchronous DAO calls and blocking Rx reads run on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), IxdaDorDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    /**
     * Builds an equal entity on every call. Equality with the stored row then shows that every
     * column, including the role list and the date, survives the round trip.
     */
    private fun subscriber(id: Int, age: Int?) = SubscriberDetailsEntity(
        id, "Ann", "ann@example.com", null, 1, "1234", "+3706", "1", "lt", "lt", listOf("VIEWER", "TESTER"),
        age, ZonedDateTime.parse("2000-01-02T00:00:00Z"), SubscriberDetailsEntity.GenderTypeEntity.FEMALE,
        false, false, true, true
    )

    /**
     * Only profile 2 has its flag set (id == 2). Each profile is tied to subscriber 10 through a
     * field set after construction, and that subscriber is inserted before the profiles.
     */
    private fun profile(id: Int) = ProfileEntity(id, "P$id", "uid$id", "red", "tok", "https://a/$id.png", id, id == 2, "2020")
        .apply { subscriberDetailsId = 10 }

    @Test
    fun subscriberAndProfilesAreStoredReplacedAndCascaded() {
        db.subscriberDetailsDao().deleteAndInsert(subscriber(10, 17))
        db.profileDao().deleteAllAndInsert(listOf(profile(1), profile(2)))
        // The second call replaces the whole first list rather than adding to it: profile 1 goes,
        // 2 is written again and 3 is new.
        db.profileDao().deleteAllAndInsert(listOf(profile(2), profile(3)))

        assertEquals(subscriber(10, 17), db.subscriberDetailsDao().getAll().blockingFirst().single())
        // getUserAge reads the stored age, 17. After the delete below it completes empty instead
        // of emitting a value.
        assertEquals(17, db.subscriberDetailsDao().getUserAge().blockingGet())
        val profiles = db.profileDao().trackAllProfiles().blockingFirst()
        assertEquals(listOf(profile(2), profile(3)), profiles)
        // subscriberDetailsId is not a constructor parameter, so this checks that it is stored
        // too.
        assertEquals(10, profiles[0].subscriberDetailsId)

        // Profiles hang on their subscriber: deleting it deletes them.
        db.subscriberDetailsDao().deleteAll().blockingAwait()
        assertTrue(db.profileDao().trackAllProfiles().blockingFirst().isEmpty())
        assertTrue(db.subscriberDetailsDao().getUserAge().isEmpty.blockingGet())
    }

    @Test
    fun bookmarksAreKeyedByIdAndType() {
        val now = ZonedDateTime.parse("2024-05-06T07:08:09Z")
        val dao = db.bookmarkDao()
        dao.insert(BookmarkEntity(5, BookmarkEntity.Type.WATCHED, IxdaDorItem.Type.VOD, 120, now, now)).blockingAwait()
        // The same item id 5 with another type forms a second row rather than replacing the first,
        // since rows are keyed by id and type together.
        dao.insert(BookmarkEntity(5, BookmarkEntity.Type.FAVOURITE, IxdaDorItem.Type.VOD, null, null, now)).blockingAwait()

        assertEquals(120, dao.getPlayTime(5, BookmarkEntity.Type.WATCHED).blockingGet())
        assertEquals(now, dao.trackBookmarks(BookmarkEntity.Type.WATCHED).blockingFirst().single().watchedAt)
        assertTrue(dao.trackHasBookmark(5, BookmarkEntity.Type.FAVOURITE).blockingFirst())

        // Deleting by id and type removes only the FAVOURITE row and leaves WATCHED for item 5.
        dao.delete(5, BookmarkEntity.Type.FAVOURITE).blockingAwait()
        assertFalse(dao.trackHasBookmark(5, BookmarkEntity.Type.FAVOURITE).blockingFirst())
        assertTrue(dao.trackHasBookmark(5, BookmarkEntity.Type.WATCHED).blockingFirst())

        // replaceAllSync clears bookmarks of every type before inserting, so item 5's WATCHED row
        // goes too.
        dao.replaceAllSync(listOf(BookmarkEntity(6, BookmarkEntity.Type.RATING, IxdaDorItem.Type.SERIAL, 4, null, now)))
        assertTrue(dao.trackBookmarks(BookmarkEntity.Type.WATCHED).blockingFirst().isEmpty())
        // getPlayTime reads the same numeric column for any type, so for this RATING row it
        // returns 4.
        assertEquals(4, dao.getPlayTime(6, BookmarkEntity.Type.RATING).blockingGet())
    }
}
