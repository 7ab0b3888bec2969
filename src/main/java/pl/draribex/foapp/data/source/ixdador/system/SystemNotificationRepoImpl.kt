/*
 * Reads the system notification count from a content provider and publishes it through a subject.
 * Each call to trackNotificationCount runs the query once, pushes the result, and returns the same
 * subject, so subscribers receive the latest count plus the counts from later calls.
 */
package pl.draribex.foapp.data.source.ixdador.system

import android.content.Context
import android.database.Cursor
import android.net.Uri
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.domain.model.notification.SystemNotificationContract
import pl.draribex.foapp.domain.repo.SystemNotificationRepo
import timber.log.Timber

class SystemNotificationRepoImpl(
    private val context: Context
) : SystemNotificationRepo {

    /**
     * Starts at -1, so a subscriber that arrives before any query has run sees that value rather
     * than a count.
     */
    private val notificationCountSubject = BehaviorSubject.createDefault(-1)

    override fun trackNotificationCount(): Observable<Int> {
        try {
            var result = 0
            val cur: Cursor? = context.contentResolver.query(
                Uri.parse(SystemNotificationContract.NOTIFS_COUNT_URI),
                null,
                null,
                null,
                null
            )
            // A null cursor or an empty result publishes 0, as does any exception caught below.
            if (cur != null && cur.moveToFirst()) {
                result = cur.getInt(cur.getColumnIndex(SystemNotificationContract.COLUMN_COUNT))
            }
            cur?.close()
            Timber.d("queryForNotificationCount result = $result")
            notificationCountSubject.onNext(result)
        } catch (e: Throwable) {
            Timber.e("Could not get system notifications count: ${e.message}")
            notificationCountSubject.onNext(0)
        }
        return notificationCountSubject
    }
}
