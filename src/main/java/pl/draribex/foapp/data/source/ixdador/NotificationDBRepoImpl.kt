/*
 * Exposes the database's notification count as an Observable, subscribed on the IO scheduler so
 * the query work leaves the caller's thread.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.domain.repo.NotificationRepo

class NotificationDBRepoImpl(private val db: IxdaDorDatabase) : NotificationRepo {

    override fun trackNotificationCount(): Observable<Int> {
        return db.notificationDao().trackCount().subscribeOn(Schedulers.io())
    }
}
