package pl.draribex.foapp.data.source.ixdador.db

import androidx.room.RoomDatabase

import pl.draribex.foapp.data.source.ixdador.db.dao.BookmarkDao
import pl.draribex.foapp.data.source.ixdador.db.dao.NotificationDao
import pl.draribex.foapp.data.source.ixdador.db.dao.ProfileDao
import pl.draribex.foapp.data.source.ixdador.db.dao.SubscriberDetailsDao

/**
 * Room database holding the profile, subscriber details, bookmark and notification tables; the
 * concrete class supplies each DAO.
 */
abstract class IxdaDorDatabase : RoomDatabase() {

    abstract fun profileDao(): ProfileDao

    abstract fun subscriberDetailsDao(): SubscriberDetailsDao

    abstract fun bookmarkDao(): BookmarkDao

    abstract fun notificationDao(): NotificationDao

    companion object {

        /**
         * Exposed as a plain static field; nothing here sets it or guards concurrent assignment.
         */
        @JvmField
        var INSTANCE: IxdaDorDatabase? = null
    }
}
