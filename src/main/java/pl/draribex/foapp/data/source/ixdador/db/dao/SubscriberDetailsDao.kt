/*
 * Declares access to stored subscriber details: blocking insert, delete and deleteAndInsert calls,
 * a Completable delete, an Observable of all rows, and a Maybe of the user's age.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import pl.draribex.foapp.data.source.ixdador.db.model.SubscriberDetailsEntity

interface SubscriberDetailsDao {
    fun insertSync(subscriberDetails: SubscriberDetailsEntity)
    fun deleteAll(): Completable
    fun deleteAllSync()
    fun deleteAndInsert(subscriberDetails: SubscriberDetailsEntity)
    fun getAll(): Observable<List<SubscriberDetailsEntity>>
    fun getUserAge(): Maybe<Int>
}
