// Stand-in for androidx.paging:paging-rxjava2 (not on Maven Central), doing its real work: a
// Pager's stream of PagingData as an RxJava 2 Observable.
@file:JvmName("PagingRx")

package androidx.paging.rxjava2

import androidx.paging.Pager
import androidx.paging.PagingData
import io.reactivex.Observable
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.rx2.asObservable

val <Key : Any, Value : Any> Pager<Key, Value>.observable: Observable<PagingData<Value>>
    get() = flow.conflate().asObservable()
