/*
 * Android TV notification provider URI for the count query, plus its result column name.
 */
package pl.draribex.foapp.domain.model.notification

class SystemNotificationContract {
    companion object {
        const val NOTIFS_COUNT_URI =
            "content://com.android.tv.notifications.NotificationContentProvider/notifications/count"
        const val COLUMN_COUNT = "count"
    }
}
