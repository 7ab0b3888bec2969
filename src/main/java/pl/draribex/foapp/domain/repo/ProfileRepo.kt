/*
 * Tracks the current profile and all profiles as streams, and switches or clears the selection by
 * uid.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Profile

interface ProfileRepo {

    fun trackCurrentProfile(): Observable<Profile>

    fun trackAllProfiles(): Observable<List<Profile>>

    fun postProfileUidIfNotSet(uid: String)

    fun changeSelectedProfileTo(uid: String): Completable

    fun clearCurrentProfile(): Completable
}
