/*
 * Declares profile storage: an observable list of all profiles, a full replace and a clear that
 * returns a Completable.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import io.reactivex.Completable
import io.reactivex.Observable
import pl.draribex.foapp.data.source.ixdador.db.model.ProfileEntity

interface ProfileDao {
    fun trackAllProfiles(): Observable<List<ProfileEntity>>
    fun deleteAllAndInsert(profiles: List<ProfileEntity>)
    fun clearAll(): Completable
}
