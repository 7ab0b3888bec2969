/*
 * Compile-time constants give each table one spelling that every query naming it shares.
 */
package pl.draribex.foapp.data.source.ixdador.db.model

/**
 * Table names of the schema that IxdaDorDatabase_Impl creates.
 */
object DBContract {
    const val PROFILE_TABLE = "profile"
    const val USER_TABLE = "subscriberDetails"
    const val BOOKMARKS_TABLE = "bookmarks"
    const val NOTIFICATION_TABLE = "notification"
}
