/*
 * Persists subscriber details in the subscriberDetails table and reads them back through RxJava
 * types. Writes go through one insertion adapter, which flattens each entity into 18 bound
 * columns, and one shared DELETE statement, and each write runs inside a database transaction.
 * deleteAndInsert nests deleteAllSync and insertSync inside an outer transaction so the
 * replacement commits or rolls back as one unit. getAll maps every row back into an entity and
 * re-emits whenever the table changes, while getUserAge reads only the first row's age. Roles,
 * dates, gender and booleans are converted on write and converted back the reverse way on read.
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
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.internal.operators.completable.CompletableFromCallable
import io.reactivex.internal.operators.maybe.MaybeFromCallable

import java.util.Objects
import java.util.concurrent.Callable

import org.threeten.bp.ZonedDateTime

import pl.draribex.foapp.apputils.datetime.ZonedDateTimeConverter
import pl.draribex.foapp.data.source.ixdador.db.converter.EnumConverters
import pl.draribex.foapp.data.source.ixdador.db.converter.StringListConverter
import pl.draribex.foapp.data.source.ixdador.db.model.SubscriberDetailsEntity

@Suppress("KotlinRedundantDiagnosticSuppress")
@SuppressWarnings(value = ["ALL"])
class SubscriberDetailsDao_Impl(
  database: RoomDatabase
) : SubscriberDetailsDao {
  /**
   * Database against which every statement, query and transaction in this class runs.
   */
  val __db: RoomDatabase

  /**
   * Binds one entity per insert; the bind positions below must stay in step with the column order
   * listed in its INSERT statement.
   */
  val __insertionAdapterOfSubscriberDetailsEntity:
      EntityInsertionAdapter<SubscriberDetailsEntity>

  val __stringListConverter: StringListConverter = StringListConverter()

  /**
   * Turns dateOfBirth into a stored string on write and back into a ZonedDateTime on read.
   */
  val __zonedDateTimeConverter: ZonedDateTimeConverter = ZonedDateTimeConverter()

  val __enumConverters: EnumConverters = EnumConverters()

  /**
   * Compiled DELETE statement shared by both delete methods; each call acquires it and must
   * release it afterwards so that later calls can reuse it.
   */
  val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = database
    this.__insertionAdapterOfSubscriberDetailsEntity = object :
        EntityInsertionAdapter<SubscriberDetailsEntity>(database) {
      // INSERT OR REPLACE makes SQLite delete any row that conflicts on a unique or primary key
      // constraint and insert the new one, instead of failing.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `subscriberDetails` (`id`,`firstName`,`email`,`logoutUri`,`activeProfileId`,`cardLastDigits`,`phone`,`crmPaymentSystem`,`tenant`,`ipressoTenant`,`roles`,`userAge`,`dateOfBirth`,`gender`,`statusMissingAgreements`,`statusSuspended`,`statusDownload`,`statusCatchupAvailable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indexes are 1-based and follow the column list above; each nullable value binds NULL
      // when it is null.
      override fun bind(statement: SupportSQLiteStatement, value: SubscriberDetailsEntity) {
        statement.bindLong(1, value.id.toLong())
        if (value.firstName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, value.firstName)
        }
        if (value.email == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.email)
        }
        if (value.logoutUri == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.logoutUri)
        }
        statement.bindLong(5, value.activeProfileId.toLong())
        if (value.cardLastDigits == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.cardLastDigits)
        }
        if (value.phone == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, value.phone)
        }
        if (value.crmPaymentSystem == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, value.crmPaymentSystem)
        }
        if (value.tenant == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, value.tenant)
        }
        if (value.ipressoTenant == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, value.ipressoTenant)
        }
        Objects.requireNonNull(__stringListConverter)
        // Roles are stored as a single comma-separated string
        val _tmp: String? = value.roles?.joinToString(",")
        // For example roles [admin, kid] are stored as "admin,kid", and a null list stores NULL.
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmp)
        }
        if (value.userAge == null) {
          statement.bindNull(12)
        } else {
          // The Int age is widened to Long because SQLite integer binds take a Long.
          statement.bindLong(12, value.userAge.toLong())
        }
        // A null string from the converter binds NULL.
        val _tmp_1: String? = __zonedDateTimeConverter.toString(value.dateOfBirth)
        if (_tmp_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmp_1)
        }
        Objects.requireNonNull(__enumConverters)
        // Gender is stored by its constant name and read back with valueOf, so renaming a constant
        // makes older rows throw IllegalArgumentException on read.
        val _tmp_2: String? = value.gender?.name
        if (_tmp_2 == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmp_2)
        }
        // Booleans are stored as 1 or 0; the read side treats any non-zero value as true.
        val _tmp_3: Int = if (value.statusMissingAgreements) 1 else 0
        statement.bindLong(15, _tmp_3.toLong())
        val _tmp_4: Int = if (value.statusSuspended) 1 else 0
        statement.bindLong(16, _tmp_4.toLong())
        val _tmp_5: Int = if (value.statusDownload) 1 else 0
        statement.bindLong(17, _tmp_5.toLong())
        val _tmp_6: Int = if (value.statusCatchupAvailable) 1 else 0
        statement.bindLong(18, _tmp_6.toLong())
      }
    }
    // Has no WHERE clause, so every row in subscriberDetails is removed.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(database) {
      override fun createQuery(): String = "DELETE FROM subscriberDetails"
    }
  }

  /**
   * If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
   * back; the finally block ends the transaction on both paths.
   */
  override fun insertSync(subscriberDetails: SubscriberDetailsEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfSubscriberDetailsEntity.insert(subscriberDetails)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Nothing is deleted until the Completable is subscribed, and each subscription repeats the
   * delete; the Callable returns null because a Completable ignores the value.
   */
  override fun deleteAll(): Completable {
    return CompletableFromCallable(object : Callable<Any?> {
      override fun call(): Any? {
        // Acquired inside call, so the shared statement is taken only while a subscription is
        // running the delete.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          // Releasing in finally returns the shared statement even when the delete throws, so
          // later deletes can acquire it again.
          __preparedStmtOfDeleteAll.release(_stmt)
        }
        return null
      }
    })
  }

  /**
   * Blocking counterpart of deleteAll that runs on the calling thread.
   */
  override fun deleteAllSync() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  /**
   * deleteAllSync and insertSync open nested transactions inside this one, so nothing commits
   * until this outer transaction ends successfully; if the insert throws, the delete is rolled
   * back too and the previous rows stay. On success the table holds only the given entity.
   */
  override fun deleteAndInsert(subscriberDetails: SubscriberDetailsEntity) {
    __db.beginTransaction()
    try {
      deleteAllSync()
      insertSync(subscriberDetails)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * The observable runs the query on subscription and again each time the subscriberDetails table
   * is reported as changed; the same statement is reused for every run.
   */
  override fun getAll(): Observable<List<SubscriberDetailsEntity>> {
    val _sql: String = "SELECT * FROM subscriberDetails"
    // The query takes no arguments, hence zero bind slots.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return RxRoom.createObservable(__db, false, arrayOf("subscriberDetails"), object :
        Callable<List<SubscriberDetailsEntity>> {
      override fun call(): List<SubscriberDetailsEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per run; a missing column throws instead
          // of reading the wrong field.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfLogoutUri: Int = getColumnIndexOrThrow(_cursor, "logoutUri")
          val _cursorIndexOfActiveProfileId: Int = getColumnIndexOrThrow(_cursor, "activeProfileId")
          val _cursorIndexOfCardLastDigits: Int = getColumnIndexOrThrow(_cursor,
              "cardLastDigits")
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfCrmPaymentSystem: Int = getColumnIndexOrThrow(_cursor,
              "crmPaymentSystem")
          val _cursorIndexOfTenant: Int = getColumnIndexOrThrow(_cursor, "tenant")
          val _cursorIndexOfIpressoTenant: Int = getColumnIndexOrThrow(_cursor,
              "ipressoTenant")
          val _cursorIndexOfRoles: Int = getColumnIndexOrThrow(_cursor, "roles")
          val _cursorIndexOfUserAge: Int = getColumnIndexOrThrow(_cursor, "userAge")
          val _cursorIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_cursor,
              "dateOfBirth")
          val _cursorIndexOfGender: Int = getColumnIndexOrThrow(_cursor, "gender")
          val _cursorIndexOfStatusMissingAgreements: Int =
              getColumnIndexOrThrow(_cursor, "statusMissingAgreements")
          val _cursorIndexOfStatusSuspended: Int = getColumnIndexOrThrow(_cursor,
              "statusSuspended")
          val _cursorIndexOfStatusDownload: Int = getColumnIndexOrThrow(_cursor,
              "statusDownload")
          val _cursorIndexOfStatusCatchupAvailable: Int =
              getColumnIndexOrThrow(_cursor, "statusCatchupAvailable")
          // The list is presized to the cursor's row count, so an empty table yields an empty
          // list.
          val _result: MutableList<SubscriberDetailsEntity> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SubscriberDetailsEntity
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpFirstName: String?
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            }
            val _tmpEmail: String?
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
            }
            val _tmpLogoutUri: String?
            if (_cursor.isNull(_cursorIndexOfLogoutUri)) {
              _tmpLogoutUri = null
            } else {
              _tmpLogoutUri = _cursor.getString(_cursorIndexOfLogoutUri)
            }
            val _tmpActiveProfileId: Int
            _tmpActiveProfileId = _cursor.getInt(_cursorIndexOfActiveProfileId)
            val _tmpCardLastDigits: String?
            if (_cursor.isNull(_cursorIndexOfCardLastDigits)) {
              _tmpCardLastDigits = null
            } else {
              _tmpCardLastDigits = _cursor.getString(_cursorIndexOfCardLastDigits)
            }
            val _tmpPhone: String?
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
            }
            val _tmpCrmPaymentSystem: String?
            if (_cursor.isNull(_cursorIndexOfCrmPaymentSystem)) {
              _tmpCrmPaymentSystem = null
            } else {
              _tmpCrmPaymentSystem = _cursor.getString(_cursorIndexOfCrmPaymentSystem)
            }
            val _tmpTenant: String?
            if (_cursor.isNull(_cursorIndexOfTenant)) {
              _tmpTenant = null
            } else {
              _tmpTenant = _cursor.getString(_cursorIndexOfTenant)
            }
            val _tmpIpressoTenant: String?
            if (_cursor.isNull(_cursorIndexOfIpressoTenant)) {
              _tmpIpressoTenant = null
            } else {
              _tmpIpressoTenant = _cursor.getString(_cursorIndexOfIpressoTenant)
            }
            val _tmpRoles: List<String>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfRoles)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRoles)
            }
            Objects.requireNonNull(__stringListConverter)
            // Reverses the join done on write: "admin,kid" becomes [admin, kid].
            _tmpRoles = _tmp?.split(",")
            val _tmpUserAge: Int?
            if (_cursor.isNull(_cursorIndexOfUserAge)) {
              _tmpUserAge = null
            } else {
              _tmpUserAge = _cursor.getInt(_cursorIndexOfUserAge)
            }
            val _tmpDateOfBirth: ZonedDateTime?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDateOfBirth)
            }
            // The string, possibly null, is handed to the converter.
            _tmpDateOfBirth = __zonedDateTimeConverter.fromString(_tmp_1)
            val _tmpGender: SubscriberDetailsEntity.GenderTypeEntity?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfGender)
            }
            Objects.requireNonNull(__enumConverters)
            // valueOf throws IllegalArgumentException for a stored name that matches no constant.
            _tmpGender = _tmp_2?.let { SubscriberDetailsEntity.GenderTypeEntity.valueOf(it) }
            val _tmpStatusMissingAgreements: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfStatusMissingAgreements)
            _tmpStatusMissingAgreements = _tmp_3 != 0
            val _tmpStatusSuspended: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfStatusSuspended)
            _tmpStatusSuspended = _tmp_4 != 0
            val _tmpStatusDownload: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfStatusDownload)
            _tmpStatusDownload = _tmp_5 != 0
            val _tmpStatusCatchupAvailable: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfStatusCatchupAvailable)
            _tmpStatusCatchupAvailable = _tmp_6 != 0
            // The !! casts make a NULL in firstName, email, cardLastDigits, phone,
            // crmPaymentSystem, tenant, ipressoTenant or roles throw NullPointerException, which
            // ends the observable with an error; logoutUri, userAge, dateOfBirth and gender may
            // stay null.
            _item =
                SubscriberDetailsEntity(_tmpId,_tmpFirstName!!,_tmpEmail!!,_tmpLogoutUri,_tmpActiveProfileId,_tmpCardLastDigits!!,_tmpPhone!!,_tmpCrmPaymentSystem!!,_tmpTenant!!,_tmpIpressoTenant!!,_tmpRoles!!,_tmpUserAge,_tmpDateOfBirth,_tmpGender,_tmpStatusMissingAgreements,_tmpStatusSuspended,_tmpStatusDownload,_tmpStatusCatchupAvailable)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws.
          _cursor.close()
        }
      }

      // Returns the pooled statement when the callable is garbage collected, since the observable
      // may re-run the query at any time before then.
      fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the first row's age; with no rows or a NULL age the callable returns null and the Maybe
   * completes without a value.
   */
  override fun getUserAge(): Maybe<Int> {
    val _sql: String = "SELECT userAge FROM subscriberDetails LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Unlike getAll, this runs the query once per subscription and does not watch the table for
    // changes.
    return MaybeFromCallable(object : Callable<Int?> {
      override fun call(): Int? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getInt(0)
            }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      fun finalize() {
        _statement.release()
      }
    })
  }

  companion object {
    /**
     * The list is empty, so no type converters have to be supplied from outside.
     */
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
