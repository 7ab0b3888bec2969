/*
 * Exposes a system notification count as an Observable of integers.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Observable

interface SystemNotificationRepo {

    fun trackNotificationCount(): Observable<Int>

}
