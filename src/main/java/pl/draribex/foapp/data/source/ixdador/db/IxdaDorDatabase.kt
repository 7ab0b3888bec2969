package pl.draribex.foapp.data.source.ixdador.db

import android.content.Context
import androidx.room.Room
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
         * Exposed as a plain static field; getInstance sets it and does not guard concurrent calls.
         */
        @JvmField
        var INSTANCE: IxdaDorDatabase? = null

        /**
         * The database in the file "ixdador.db"; built on the first call and kept in INSTANCE.
         */
        @JvmStatic
        fun getInstance(context: Context): IxdaDorDatabase =
            INSTANCE ?: Room.databaseBuilder(context.applicationContext, IxdaDorDatabase::class.java, "ixdador.db")
                .build()
                .also { INSTANCE = it }
    }
}
