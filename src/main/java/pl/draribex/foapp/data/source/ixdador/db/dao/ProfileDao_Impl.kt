/*
 * Room DAO for the profile table, all on one RoomDatabase. An insertion adapter writes rows, a
 * shared DELETE statement empties the table, and an RxJava observable re-reads every row.
 * clearAllSync is the shared step: clearAll defers it into a Completable, and deleteAllAndInsert
 * calls it inside its own transaction. That nested transaction joins the outer one, so if the
 * insert then fails, the delete is rolled back too.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.internal.operators.completable.CompletableFromCallable

import java.util.concurrent.Callable

import pl.draribex.foapp.data.source.ixdador.db.model.ProfileEntity

@Suppress("KotlinRedundantDiagnosticSuppress")
@SuppressWarnings(value = ["ALL"])
class ProfileDao_Impl(
  database: RoomDatabase
) : ProfileDao {
  val __db: RoomDatabase = database

  val __insertionAdapterOfProfileEntity: EntityInsertionAdapter<ProfileEntity> = object :
      EntityInsertionAdapter<ProfileEntity>(database) {
    // OR REPLACE means a row that breaks a key constraint replaces the old row instead of aborting
    // the insert.
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `profile` (`id`,`name`,`uid`,`color`,`token`,`avatar_uri`,`avatar_id`,`kids`,`createdAt`,`subscriberDetailsId`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    // Placeholders are 1-based and follow the column order of the insert. The kids flag is stored
    // as 1 or 0.
    override fun bind(statement: SupportSQLiteStatement, value: ProfileEntity) {
      statement.bindLong(1, value.id.toLong())
      statement.bindString(2, value.name)
      statement.bindString(3, value.uid)
      statement.bindString(4, value.color)
      statement.bindString(5, value.token)
      statement.bindString(6, value.avatarUri)
      statement.bindLong(7, value.avatarId.toLong())
      statement.bindLong(8, if (value.kids) 1L else 0L)
      statement.bindString(9, value.createdAt)
      statement.bindLong(10, value.subscriberDetailsId.toLong())
    }
  }

  /**
   * Compiled once and reused. Every acquire must be paired with a release, which the finally block
   * in clearAllSync ensures.
   */
  val __preparedStmtOfClearAll: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM profile"
  }

  /**
   * Runs on the calling thread, and the transaction wraps even this single delete.
   */
  private fun clearAllSync() {
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearAll.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfClearAll.release(_stmt)
    }
  }

  /**
   * Nothing runs until the Completable is subscribed, and no scheduler is set here.
   */
  override fun clearAll(): Completable {
    return CompletableFromCallable(object : Callable<Any?> {
      override fun call(): Any? {
        clearAllSync()
        return null
      }
    })
  }

  /**
   * Delete and insert share one transaction, so observers see the old profiles or the new ones,
   * never an empty table.
   */
  override fun deleteAllAndInsert(profiles: List<ProfileEntity>) {
    // Throws if called inside a suspending transaction of Room's coroutine API.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      clearAllSync()
      __insertionAdapterOfProfileEntity.insert(profiles)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun trackAllProfiles(): Observable<List<ProfileEntity>> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM profile", 0)
    // Runs the query again each time the profile table is invalidated and emits the full list.
    // false means the query is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, arrayOf("profile"), object :
        Callable<List<ProfileEntity>> {
      override fun call(): List<ProfileEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indices are looked up by column name, so a missing column throws instead of reading
          // the wrong data.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
          val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
          val _cursorIndexOfToken: Int = getColumnIndexOrThrow(_cursor, "token")
          val _cursorIndexOfAvatarUri: Int = getColumnIndexOrThrow(_cursor, "avatar_uri")
          val _cursorIndexOfAvatarId: Int = getColumnIndexOrThrow(_cursor, "avatar_id")
          val _cursorIndexOfKids: Int = getColumnIndexOrThrow(_cursor, "kids")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _cursorIndexOfSubscriberDetailsId: Int =
              getColumnIndexOrThrow(_cursor, "subscriberDetailsId")
          val _result: MutableList<ProfileEntity> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item = ProfileEntity(
                _cursor.getInt(_cursorIndexOfId),
                _cursor.getString(_cursorIndexOfName),
                _cursor.getString(_cursorIndexOfUid),
                _cursor.getString(_cursorIndexOfColor),
                _cursor.getString(_cursorIndexOfToken),
                _cursor.getString(_cursorIndexOfAvatarUri),
                _cursor.getInt(_cursorIndexOfAvatarId),
                _cursor.getInt(_cursorIndexOfKids) != 0,
                _cursor.getString(_cursorIndexOfCreatedAt))
            // subscriberDetailsId is not a constructor argument, so it is set after construction.
            _item.subscriberDetailsId = _cursor.getInt(_cursorIndexOfSubscriberDetailsId)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed even when reading a row fails.
          _cursor.close()
        }
      }

      // Releases the query statement once this callable is finalized.
      fun finalize() {
        _statement.release()
      }
    })
  }

  companion object {
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
