/*
 * Implements the IxdaDorDatabase Room database over four tables: profile, subscriberDetails,
 * bookmarks and notification. When Room initializes the database it calls createOpenHelper, and
 * the RoomOpenHelper delegate does three jobs: it creates the tables in a new file, checks an
 * existing file's schema against the expected layout, and turns on foreign keys for every opened
 * connection. The invalidation tracker watches the same four table names, so observers learn about
 * writes to them. Each DAO accessor builds its implementation once, on first use, bound to this
 * database instance. clearAllTables wipes every table in one transaction and must run off the main
 * thread.
 */
package pl.draribex.foapp.data.source.ixdador.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.util.HashMap
import java.util.HashSet

import pl.draribex.foapp.data.source.ixdador.db.dao.BookmarkDao
import pl.draribex.foapp.data.source.ixdador.db.dao.BookmarkDao_Impl
import pl.draribex.foapp.data.source.ixdador.db.dao.NotificationDao
import pl.draribex.foapp.data.source.ixdador.db.dao.NotificationDao_Impl
import pl.draribex.foapp.data.source.ixdador.db.dao.ProfileDao
import pl.draribex.foapp.data.source.ixdador.db.dao.ProfileDao_Impl
import pl.draribex.foapp.data.source.ixdador.db.dao.SubscriberDetailsDao
import pl.draribex.foapp.data.source.ixdador.db.dao.SubscriberDetailsDao_Impl

/**
 * Room.databaseBuilder for IxdaDorDatabase finds this class by its _Impl suffix and creates it by
 * reflection, so the class name has to stay in step with the abstract class.
 */
@Suppress("UNCHECKED_CAST")
class IxdaDorDatabase_Impl : IxdaDorDatabase() {
  /**
   * Kotlin lazy is synchronized by default, so concurrent first calls to profileDao() still build
   * exactly one ProfileDao_Impl; it runs its queries through this database.
   */
  private val _profileDao: Lazy<ProfileDao> = lazy {
    ProfileDao_Impl(this)
  }

  /**
   * Built and cached on first call in the same way as the profile DAO.
   */
  private val _subscriberDetailsDao: Lazy<SubscriberDetailsDao> = lazy {
    SubscriberDetailsDao_Impl(this)
  }

  private val _bookmarkDao: Lazy<BookmarkDao> = lazy {
    BookmarkDao_Impl(this)
  }

  private val _notificationDao: Lazy<NotificationDao> = lazy {
    NotificationDao_Impl(this)
  }

  /**
   * Room calls this while initializing; the helper it returns is what hands out every connection,
   * and the delegate callbacks below fire whenever a connection is opened.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(1) declares schema version 1. The two strings passed after the delegate are the
    // identity and legacy hashes, and RoomOpenHelper compares them with the value stored in
    // room_master_table, treating a mismatch as an error rather than opening a schema it does not
    // know.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      // Runs only for a new database file. Creating profile before subscriberDetails works because
      // SQLite checks foreign keys when rows are written, not when a table is created.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `uid` TEXT NOT NULL, `color` TEXT NOT NULL, `token` TEXT NOT NULL, `avatar_uri` TEXT NOT NULL, `avatar_id` INTEGER NOT NULL, `kids` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `subscriberDetailsId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`subscriberDetailsId`) REFERENCES `subscriberDetails`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Indexes the foreign-key column, so cascades and lookups by subscriber do not scan the
        // whole profile table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_profile_subscriberDetailsId` ON `profile` (`subscriberDetailsId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscriberDetails` (`id` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `email` TEXT NOT NULL, `logoutUri` TEXT, `activeProfileId` INTEGER NOT NULL, `cardLastDigits` TEXT NOT NULL, `phone` TEXT NOT NULL, `crmPaymentSystem` TEXT NOT NULL, `tenant` TEXT NOT NULL, `ipressoTenant` TEXT NOT NULL, `roles` TEXT NOT NULL, `userAge` INTEGER, `dateOfBirth` TEXT, `gender` TEXT, `statusMissingAgreements` INTEGER NOT NULL, `statusSuspended` INTEGER NOT NULL, `statusDownload` INTEGER NOT NULL, `statusCatchupAvailable` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The key is the pair (id, type): for example (5, 'a') and (5, 'b') are separate rows, but
        // a second (5, 'a') conflicts with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `product_type` TEXT NOT NULL, `playTime` INTEGER, `watchedAt` TEXT, `modifiedAt` TEXT NOT NULL, PRIMARY KEY(`id`, `type`))")
        // AUTOINCREMENT keeps new ids above every id ever handed out, so ids of deleted rows are
        // never reused, even after clearAllTables empties the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `isExpandable` INTEGER NOT NULL, `expandedImageUrl` TEXT NOT NULL, `click_action` TEXT NOT NULL, `received_at` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one hash row; this string must equal the
        // identity hash passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e89ba3dd363e38e227cd922147e6512')")
      }

      // RoomOpenHelper calls this when it rebuilds the schema instead of migrating it, then
      // recreates the tables; callbacks hear about the loss of data only after every table is
      // dropped.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `profile`")
        db.execSQL("DROP TABLE IF EXISTS `subscriberDetails`")
        db.execSQL("DROP TABLE IF EXISTS `bookmarks`")
        db.execSQL("DROP TABLE IF EXISTS `notification`")
        // mCallbacks can be null when no callbacks were registered, which is why it is checked
        // before the loop.
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onDestructiveMigration(db)
          }
        }
      }

      // Reached after createAllTables on a new file, so registered callbacks see the finished
      // tables.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        db.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      // Clears FTS sync triggers before any migration steps run; onPostMigrate has nothing to
      // undo.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // For each table in turn, builds the expected TableInfo, reads the real one from the file
      // with TableInfo.read and compares them. It returns at the first mismatch, with a message
      // showing what was expected and what was found, so later tables are checked only once
      // earlier ones match.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsProfile: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
        // Column arguments are name, type affinity, not-null flag, 1-based position in the primary
        // key (0 means not a key column), expected default (null means no DEFAULT clause) and
        // origin. The flags must match the CREATE TABLE text above, or validation fails.
        _columnsProfile.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("uid", TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("color", TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("token", TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("avatar_uri", TableInfo.Column("avatar_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("avatar_id", TableInfo.Column("avatar_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("kids", TableInfo.Column("kids", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("subscriberDetailsId", TableInfo.Column("subscriberDetailsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProfile: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // Arguments are referenced table, ON DELETE action, ON UPDATE action, local columns and
        // referenced columns, mirroring the FOREIGN KEY clause of the profile table.
        _foreignKeysProfile.add(TableInfo.ForeignKey("subscriberDetails", "CASCADE", "CASCADE", listOf("subscriberDetailsId"), listOf("id")))
        val _indicesProfile: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // Name, non-unique, column and sort order must all equal the CREATE INDEX statement for
        // this table.
        _indicesProfile.add(TableInfo.Index("index_profile_subscriberDetailsId", false, listOf("subscriberDetailsId"), listOf("ASC")))
        val _infoProfile: TableInfo = TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile)
        val _existingProfile: TableInfo = TableInfo.read(db, "profile")
        // On a mismatch, opening fails with this text instead of reading rows whose layout differs
        // from what the DAOs expect.
        if (!_infoProfile.equals(_existingProfile)) {
          return RoomOpenHelper.ValidationResult(false, """
              |profile(pl.draribex.foapp.data.source.ixdador.db.model.ProfileEntity).
              | Expected:
              |""".trimMargin() + _infoProfile + """
              |
              | Found:
              |""".trimMargin() + _existingProfile)
        }
        // Nullability here has to track the table text: only logoutUri, userAge, dateOfBirth and
        // gender are allowed to be NULL.
        val _columnsSubscriberDetails: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(18)
        _columnsSubscriberDetails.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscriberDetails.put("firstName", TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscriberDetails.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscriberDetails.put("logoutUri", TableInfo.Column("logoutUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscriberDetails.put("activeProfileId", TableInfo.Column("activeProfileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscriberDetails.put("cardLastDigits", TableInfo.Column("cardLastDigits", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscriberDetails.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscriberDetails.put("crmPaymentSystem", TableInfo.Column("crmPaymentSystem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscriberDetails.put("tenant", TableInfo.Column("tenant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscriberDetails.put("ipressoTenant", TableInfo.Column("ipressoTenant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscriberDetails.put("roles", TableInfo.Column("roles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscriberDetails.put("userAge", TableInfo.Column("userAge", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscriberDetails.put("dateOfBirth", TableInfo.Column("dateOfBirth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscriberDetails.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscriberDetails.put("statusMissingAgreements", TableInfo.Column("statusMissingAgreements", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscriberDetails.put("statusSuspended", TableInfo.Column("statusSuspended", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscriberDetails.put("statusDownload", TableInfo.Column("statusDownload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscriberDetails.put("statusCatchupAvailable", TableInfo.Column("statusCatchupAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets mean this table is expected to have no foreign keys and no indices of its
        // own.
        val _foreignKeysSubscriberDetails: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSubscriberDetails: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSubscriberDetails: TableInfo = TableInfo("subscriberDetails", _columnsSubscriberDetails, _foreignKeysSubscriberDetails, _indicesSubscriberDetails)
        val _existingSubscriberDetails: TableInfo = TableInfo.read(db, "subscriberDetails")
        if (!_infoSubscriberDetails.equals(_existingSubscriberDetails)) {
          return RoomOpenHelper.ValidationResult(false, """
              |subscriberDetails(pl.draribex.foapp.data.source.ixdador.db.model.SubscriberDetailsEntity).
              | Expected:
              |""".trimMargin() + _infoSubscriberDetails + """
              |
              | Found:
              |""".trimMargin() + _existingSubscriberDetails)
        }
        val _columnsBookmarks: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsBookmarks.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // Position 2 makes type the second part of the composite key after id, which has position
        // 1, matching PRIMARY KEY(`id`, `type`).
        _columnsBookmarks.put("type", TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmarks.put("product_type", TableInfo.Column("product_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmarks.put("playTime", TableInfo.Column("playTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmarks.put("watchedAt", TableInfo.Column("watchedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmarks.put("modifiedAt", TableInfo.Column("modifiedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookmarks: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBookmarks: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBookmarks: TableInfo = TableInfo("bookmarks", _columnsBookmarks, _foreignKeysBookmarks, _indicesBookmarks)
        val _existingBookmarks: TableInfo = TableInfo.read(db, "bookmarks")
        if (!_infoBookmarks.equals(_existingBookmarks)) {
          return RoomOpenHelper.ValidationResult(false, """
              |bookmarks(pl.draribex.foapp.data.source.ixdador.db.model.BookmarkEntity).
              | Expected:
              |""".trimMargin() + _infoBookmarks + """
              |
              | Found:
              |""".trimMargin() + _existingBookmarks)
        }
        // The eight columns must match the notification table text, with id as the only key
        // column.
        val _columnsNotification: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsNotification.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("body", TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("iconUrl", TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("isExpandable", TableInfo.Column("isExpandable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("expandedImageUrl", TableInfo.Column("expandedImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("click_action", TableInfo.Column("click_action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("received_at", TableInfo.Column("received_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNotification: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesNotification: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoNotification: TableInfo = TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification)
        val _existingNotification: TableInfo = TableInfo.read(db, "notification")
        if (!_infoNotification.equals(_existingNotification)) {
          return RoomOpenHelper.ValidationResult(false, """
              |notification(pl.draribex.foapp.data.source.ixdador.db.model.NotificationEntity).
              | Expected:
              |""".trimMargin() + _infoNotification + """
              |
              | Found:
              |""".trimMargin() + _existingNotification)
        }
        // Reached only when all four tables matched.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "9e89ba3dd363e38e227cd922147e6512", "1f588be500af7a8f2e6a8cc0494c64a0")
    // Passes the configured name through; a null name gives an in-memory database with
    // SupportSQLiteOpenHelper.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * Both maps are empty because these tables have no FTS shadow tables and no views; only the four
   * listed table names can trigger invalidation.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "profile", "subscriberDetails", "bookmarks", "notification")
  }

  /**
   * assertNotMainThread rejects calls made on the main thread. The four DELETEs share one
   * transaction, so either every table is emptied or none is.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // profile is emptied first. Its rows would also go through the cascade once
      // subscriberDetails is cleared, since foreign keys are on.
      _db.execSQL("DELETE FROM `profile`")
      _db.execSQL("DELETE FROM `subscriberDetails`")
      _db.execSQL("DELETE FROM `bookmarks`")
      _db.execSQL("DELETE FROM `notification`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The FULL checkpoint moves WAL contents into the main file so VACUUM can shrink it; the
      // query cursor must be closed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // endTransaction only closes the nested one, and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares it needs, so Room
   * can match them with the converters supplied to the builder.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(ProfileDao::class.java, ProfileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SubscriberDetailsDao::class.java, SubscriberDetailsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BookmarkDao::class.java, BookmarkDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationDao::class.java, NotificationDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty: this schema declares no auto-migration specs.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Empty: at version 1 there is no earlier schema to auto-migrate from.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each call returns the same ProfileDao_Impl for this database instance.
   */
  public override fun profileDao(): ProfileDao = _profileDao.value

  public override fun subscriberDetailsDao(): SubscriberDetailsDao = _subscriberDetailsDao.value

  public override fun bookmarkDao(): BookmarkDao = _bookmarkDao.value

  public override fun notificationDao(): NotificationDao = _notificationDao.value
}
