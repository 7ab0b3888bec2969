/*
 * Exposes a notification count as an Observable that can emit updates.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import io.reactivex.Observable

interface NotificationDao {
    fun trackCount(): Observable<Int>
}
