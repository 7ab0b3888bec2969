/*
 * Connectivity as an observable stream or as a synchronous check.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Observable

interface NetworkConnectivityRepo {

    fun trackInternetConnectivity(): Observable<Boolean>

    fun hasInternetConnectivity():Boolean
}
