/*
 * Exposes the notification count as an Observable of integers.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Observable

interface NotificationRepo {

    fun trackNotificationCount(): Observable<Int>

}
